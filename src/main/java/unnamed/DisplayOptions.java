package unnamed;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.lwjgl.LWJGLException;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;

/**
 * Dialog with options for changing the display settings.
 */
public class DisplayOptions{
	
	/**
	 * Gets all optional modes for the display.
	 *
	 * @return a list of 60 Hz display modes, one per resolution, sorted by width then height.
	 */
	private static List findDisplayModes() throws LWJGLException{
		Map result = new HashMap();
		//find all 60 Hz modes
		for(DisplayMode mode: Display.getAvailableDisplayModes()){
			if(mode.getFrequency() == 60){
				//if the resolution already exists, but the current mode has a higher bpp, replace the old one
				Dimension resolution = new Dimension(mode.getWidth(), mode.getHeight());
				// Keyed by resolution, so each size appears once. Among 60 Hz modes with equal
				// size, the highest bit depth is kept.
				if(!result.containsKey(resolution) || ((DisplayMode)result.get(resolution)).getBitsPerPixel()
				< mode.getBitsPerPixel()){
					result.put(resolution, mode);
				}
			}
		}
		//sort results by width then height
		ArrayList<DisplayMode> list = new ArrayList<DisplayMode>(result.values());
		// The subtraction comparator is safe here because widths and heights are small positive
		// ints.
		Collections.sort(list, (a, b) -> (a.getWidth() != b.getWidth()) ? (a.getWidth() - b.getWidth()) : (a.getHeight() - b.getHeight()));
		return list;
	}

	/**
	 * Creates a new dialog for the options.
	 *
	 * @param config display config to configure.
	 * @param nextScreen class of the next screen to show after applying resolution changes.
	 * @return new dialog with display options.
	 */
	public static Dialog createDialog(DisplayConfig config, Class nextScreen) throws LWJGLException{
		List modes = findDisplayModes();
		//no supported modes found, show an error instead
		if(modes.isEmpty()){
			return Dialog.createErrorDialog(Dialog.createContent(
				"No suitable display mode found (0/" + Display.getAvailableDisplayModes().length + ").",
				"You may change the resolution manually in the " + config.getFile().getName() + " file."
			), null);
		}
		ChoiceSlider list = new IndexedListModel(modes);
		// Preselects the current mode.
		list.setValue(Display.getDisplayMode());
		Checkbox fullscreenOption = new Checkbox("Fullscreen", config.fullscreen);
		Checkbox vsyncOption = new Checkbox("VSync", config.vsync);
		Screen content = Dialog.createContent(
			new Label("Graphic Options", Assets.boldFont),
			"Display resolution:",
			list,
			new Screen(fullscreenOption, vsyncOption).packRow().setAlignment(Anchor.LEFT),
			new Spacer(20),
			new Label("You may change all options manually in the config file (\""
			+config.getFile().getAbsoluteFile().getParentFile().getName()+"/"+config.getFile().getName()+"\"). "
			+"Don't worry about messing things up, you can reset the config anytime by either deleting the whole "
			+"file, or just the modified lines.", Resources.getFont(null), 400)
		);
		return Dialog.createConfirmDialog(content, new ApplyResolutionTask(config, list, fullscreenOption, vsyncOption, nextScreen));
	}
	
}
