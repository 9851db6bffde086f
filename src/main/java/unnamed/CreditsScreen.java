/*
 * Builds a credits panel in its constructor: a bold heading over a two-column team grid, a grid of
 * third-party logos each stacked above its hyperlink, and special thanks entries as label-and-link
 * rows and plain hyperlinks.
 */
package unnamed;

import java.net.URI;

/**
 * Credits panel that reuses the parent screen's background. Its sections are stacked with
 * packColumn inside a boxed skin.
 */
public class CreditsScreen extends WrappedState {

	public CreditsScreen(final GameLoop parent) {
		super(parent);
		this.setBackground(parent.getBackground());
		// Role labels sit left-aligned in column 0 with a minimum width of 150 and names
		// right-aligned in column 1; spacers separate roles, and a null first cell leaves the role
		// column blank so a second name sits under the previous role.
		gui.addChild(new Screen(new Label("Team", Assets.boldFont), new GridPanel()
			.setColumnAlign(Integer.valueOf(0), Anchor.LEFT)
			.setColumnAlign(Integer.valueOf(1), Anchor.RIGHT)
			.setColumnMinWidth(Integer.valueOf(0), 150)
			.columnBuilder()
			.add(new Label("Code:"), new Label("Alex \"Quill\" Mercer"))
			.add(new Spacer(10))
			.add(new Label("Graphics:"), new Label("Sam \"Bolt\" Mercer"))
			.add(new Spacer(10))
			.add(new Label("Game Design:"), new Label("Alex \"Quill\" Mercer"))
			.add(null, new Label("Sam \"Bolt\" Mercer"))
			.getGrid()
			.layoutDefault(), new Spacer(20), new Label("Third Party Software", Assets.boldFont), new GridPanel()
			.setDefaultAlign(Anchor.CENTER)
			.columnBuilder()
			.add(makeImageLink(Resources.getTexture("img/third_party_logos/opengl_logo"), "http://www.opengl.org"), makeImageLink(Resources.getTexture("img/third_party_logos/lwjgl_logo"), "http://www.lwjgl.org"))
			.getGrid()
			.layoutDefault(), new Spacer(20), new Label("Special Thanks", Assets.boldFont), makeLink("Jordan Lee from ", "http://sounds.example/")
			.setAlignment(Anchor.LEFT), new Hyperlink(URI.create("http://www.soundbible.com"))
			.setAlignment(Anchor.LEFT), new Hyperlink(URI.create("http://www.freesound.org"))
			.setAlignment(Anchor.LEFT)).packColumn()
			.setBackground(Assets.boxMsgSkin));
	}

	/**
	 * Places the label and its hyperlink side by side in a row, with both pack arguments zero.
	 */
	private static Screen makeLink(String message, String href) {
		return new Screen(new Label(message), new Hyperlink(URI.create(href))).packRow(0, 0);
	}

	/**
	 * Places the logo image above its hyperlink in a column.
	 */
	private static Screen makeImageLink(Texture logo, String href) {
		return new Screen(new ImageElement(logo, 200), new Hyperlink(URI.create(href))).packColumn(0, 0);
	}

}
