/*
 * Holds the GUI's shared fonts, textures, nine-patch skins and greyscale shader as static
 * constants, loaded once when the class initializes. Fonts and textures come from Resources
 * through field initializers. The nine-patches are loaded in the static block through
 * resourceLoader, and Java runs static initializers in textual order, so that field's declaration
 * has to stay above the block. If the shader cannot be created, class initialization ends with an
 * AssertionError.
 */
package unnamed;

import org.lwjgl.LWJGLException;

public class Assets {
    public static final TextRenderer sansFont = Resources.getFont("fonts/liberation_sans");
    public static final TextRenderer monoFont = Resources.getFont("fonts/bitstream_vera_sans_mono");
    public static final TextRenderer boldFont = Resources.getFont("fonts/liberation_sans_bold_outlined");
    public static final Texture checkedIcon = Resources.getTexture("img/gui/checkbox_checked");
    public static final Texture uncheckedIcon = Resources.getTexture("img/gui/checkbox_unchecked");
    public static final Texture listArrowIcon = Resources.getTexture("img/gui/list_arrow");
    public static final Texture errorIcon = Resources.getTexture("img/gui/dialog_error_icon");
    public static final Texture sliderIcon = Resources.getTexture("img/gui/slider");
    public static final Texture sliderArrowIcon = Resources.getTexture("img/gui/slider_arrow");
    public static final Texture sliderBarIcon = Resources.getTexture("img/gui/slider_bar");
    public static final NinePatchLoader resourceLoader = new NinePatchLoader();
    public static final NinePatch boxLightSkin;
    public static final NinePatch boxToplessSkin;
    public static final NinePatch boxMsgSkin;
    public static final NinePatch buttonSkin;
    public static final NinePatch buttonDownSkin;
    public static final NinePatch labelSkin;
    public static final NinePatch labelLightSkin;
    public static final NinePatch textboxSkin;
    /**
     * Assigned in the static block rather than inline because the GreyscaleShader constructor can
     * throw the checked LWJGLException.
     */
    public static final GreyscaleShader greyShader;

    static {
        boxLightSkin = resourceLoader.loadNinePatch("img/gui/box_light");
        boxToplessSkin = resourceLoader.loadNinePatch("img/gui/box_topless");
        boxMsgSkin = resourceLoader.loadNinePatch("img/gui/box_msg");
        buttonSkin = resourceLoader.loadNinePatch("img/gui/button");
        buttonDownSkin = resourceLoader.loadNinePatch("img/gui/button_down");
        labelSkin = resourceLoader.loadNinePatch("img/gui/label");
        labelLightSkin = resourceLoader.loadNinePatch("img/gui/label_light");
        textboxSkin = resourceLoader.loadNinePatch("img/gui/textbox");

        try {
            greyShader = new GreyscaleShader();
        } catch (LWJGLException e) {
            // Turns the checked exception into an Error, so initialization of Assets fails and any
            // later use of the class throws NoClassDefFoundError.
            throw new AssertionError("Failed to create grey shader: ", e);
        }
    }
}
