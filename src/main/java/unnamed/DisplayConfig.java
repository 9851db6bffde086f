package unnamed;

import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.io.File;
import java.io.IOException;
import java.util.List;

import org.lwjgl.opengl.DisplayMode;

/**
 * Holds all display options.
 */
public abstract class DisplayConfig extends PropertiesConfig{
	
	public final boolean fullscreen, vsync;
	public final int width, height, framerate;
	public final String lwjglNatives;
	public final List dataDirs;
	public final List dataPacks;
	public final float soundVolume;
	
	public DisplayConfig(File file) throws IOException{
		// Defaults come from default.properties and core.properties; values in the user file
		// override them.
		super(file, loadDefaults("default.properties", resourceFile("core.properties")));
		//a native screen must exist
		GraphicsDevice screen = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice();
		width = getInt("width", screen.getDisplayMode().getWidth());
		height = getInt("height", screen.getDisplayMode().getHeight());
		framerate = getInt("framerate", 60);
		fullscreen = getBoolean("fullscreen", screen.isFullScreenSupported());
		vsync = getBoolean("vsync");
		lwjglNatives = getString("lwjglNatives");
		dataDirs = getList("dataDirs");
		dataPacks = getList("dataPacks");
		soundVolume = getFloat("soundVolume");
	}
	
	/**
	 * Applies display settings.
	 * 
	 * @param modeSetting resolution of the display
	 * @param fullscreenSetting if the display should be fullscreen or not
	 * @param vsyncSetting if the display should use vsync
	 * @return true if the settings were modified and saved, false otherwise
	 */
	public boolean applyDisplayMode(ValueProvider modeSetting, ValueProvider fullscreenSetting, ValueProvider vsyncSetting) throws IOException{
		// Each provider must return a DisplayMode or a Boolean, otherwise a ClassCastException is
		// thrown.
		DisplayMode mode = (DisplayMode)modeSetting.get();
		setInt("width", mode.getWidth());
		setInt("height", mode.getHeight());
		setBoolean("fullscreen", (Boolean)fullscreenSetting.get());
		setBoolean("vsync", (Boolean)vsyncSetting.get());
		// The file is saved only when a setter changed a value, so re-applying the same settings
		// returns false.
		if(isModified()){
			save();
			return true;
		}
		return false;
	}
}
