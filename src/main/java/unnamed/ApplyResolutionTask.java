/*
 * Runnable that writes the selected resolution, fullscreen and vsync values into the display
 * config, then switches to the given screen only when that changed and saved the config; an
 * IOException is logged instead of propagated.
 */
package unnamed;

import java.io.IOException;

/**
 * Applies a resolution change if modified and switches to the next screen.
 */
class ApplyResolutionTask implements Runnable{
	
	private final DisplayConfig config;
	private final ChoiceSlider modeChooser;
	private final Checkbox fullscreenToggle, vsyncToggle;
	private final Class nextScreen;
	
	ApplyResolutionTask(DisplayConfig config, ChoiceSlider modeChooser, Checkbox fullscreenToggle, Checkbox vsyncToggle, Class nextScreen){
		this.config = config;
		this.modeChooser = modeChooser;
		this.fullscreenToggle = fullscreenToggle;
		this.vsyncToggle = vsyncToggle;
		this.nextScreen = nextScreen;
	}
	
	@Override
	public void run(){
		try{
			// False when the chosen values match the stored ones, so an unchanged selection stays
			// on the current screen.
			if(config.applyDisplayMode(modeChooser, fullscreenToggle, vsyncToggle)){
				FileUtil.switchTo(nextScreen);
			}
		} catch(IOException ex){
			GameLoop.log("Failed to change resolution: " + ex.getMessage());
			Log.error("Failed to change resolution: ", ex);
		}
	}
}
