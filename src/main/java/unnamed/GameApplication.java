/*
 * The constructor sets up logging, loads the display config, opens an LWJGL window with a
 * pixel-space projection and loads resource packs; run then drives the attached GameLoop until
 * stopped. launch builds the application through the factory and requires a loop to be set. It
 * logs any failure while building or running and shows it to the user. When run exits, destroy
 * tears down the display, OpenAL and the resource executor.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.net.URL;

import lombok.SneakyThrows;

import org.lwjgl.LWJGLException;
import org.lwjgl.LWJGLUtil;
import org.lwjgl.openal.AL;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;

public abstract class GameApplication implements Runnable {
    public final DisplayConfig config;
    private final String title;
    private final String version;
    public GameLoop loop;
    protected boolean stopped;

    public GameApplication(String title, String version, String logFile, String configFile, FileLoader loader) throws IOException {
        this.title = title;
        this.version = version;

        Log.addFileHandler(new File(logFile));
        Log.info(FileUtil.repeat('-', 128));
        Log.info(title + " v" + version);
        Log.info(System.getProperty("java.runtime.name") + " " + System.getProperty("java.runtime.version") + " by " + System.getProperty("java.vendor"));
        Log.info(System.getProperty("os.name") + " " + System.getProperty("os.arch"));

        config = loader.load(new File(configFile));
        // Set before createDisplay so that LWJGL finds its native libraries in the platform-named
        // folder inside the configured natives directory.
        System.setProperty("org.lwjgl.librarypath", new File(config.lwjglNatives, LWJGLUtil.getPlatformName()).getAbsolutePath());

        createDisplay(config.width, config.height, config.framerate, config.fullscreen, config.vsync);
        Log.info(GL11.glGetString(GL11.GL_RENDERER));
        Log.info("OpenGL " + GL11.glGetString(GL11.GL_VERSION));

        Resources.loadPacks(config);
    }

    public DisplayConfig getConfig() {
        return config;
    }

    public String getVersion() {
        return version;
    }

    public void stop() {
        stopped = true;
    }

    @Override
    public void run() {
        try {
            while (!stopped) {
                // Display.update is called on every pass, even while the window is inactive, so
                // window events such as the close request keep being processed.
                Display.update();

                if (Display.isCloseRequested()) {
                    stop();
                } else if (Display.isActive()) {
                    loop.update();
                    loop.render();
                } else {
                    // While the window is not active, game logic is skipped; the loop wakes every
                    // 100 ms and redraws only if the window contents were damaged.
                    try {
                        Thread.sleep(100L);
                    } catch (InterruptedException ignored) {
                    }
                    if (Display.isDirty()) {
                        loop.render();
                    }
                }

                // With vsync on, buffer swaps already pace the loop; otherwise Display.sync caps
                // it at the configured framerate.
                if (!config.vsync) {
                    Display.sync(config.framerate);
                }
            }
        } finally {
            destroy();
        }
    }

    public void setIcon(File icon) throws IOException {
        Display.setIcon(ImageLoader.loadImageBuffers(icon));
    }

    public void setLoop(GameLoop loop) {
        this.loop = loop;
    }

    protected void destroy() {
        Display.destroy();
        AL.destroy();
        Resources.getExecutor().shutdownNow();
    }

    @SneakyThrows
    protected void createDisplay(int width, int height, int framerate, boolean fullscreen, boolean vsync) {
        Display.setTitle(title);
        DisplayMode mode = DisplayUtil.findDisplayMode(width, height, framerate);
        // findDisplayMode gives null when no mode matches the requested size and framerate;
        // SneakyThrows lets the checked LWJGLException escape without being declared.
        if (mode == null) {
            throw new LWJGLException("No display mode found");
        }

        Display.setDisplayMode(mode);
        Display.setFullscreen(fullscreen);
        Display.setVSyncEnabled(vsync);
        Display.create();

        // One projection unit is one window pixel, with the origin at the top-left corner.
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glLoadIdentity();
        GL11.glOrtho(0.0d, width, height, 0.0d, 1000.0d, -1000.0d); // X+ to the right, Y+ down
        GL11.glHint(GL11.GL_PERSPECTIVE_CORRECTION_HINT, GL11.GL_NICEST);

        Display.update();
    }

    public static String readVersion(String versionFile) throws IOException {
        URL path = GameApplication.class.getClassLoader().getResource(versionFile);
        // Falls back to "Unknown Version" when the resource is not on the classpath.
        return path != null ? FileUtil.read(path) : "Unknown Version";
    }

    public static void launch(Factory factory) {
        try {
            final GameApplication app = factory.create();
            // Checked before run, because run calls loop.update and loop.render without a null
            // check.
            if (app.loop == null) {
                throw new IllegalArgumentException("Application doesn't have a Loop.");
            }

            try {
                app.run();
            } catch (Throwable e) {
                Log.error("A critical exception occured:", e);
                FileUtil.showError("A critical exception occured:", e);
            }
        } catch (ConfigLoadException e) {
            Log.error("An exception occured while loading", e);
            FileUtil.showMessage(e.getMessage() + FileUtil.lineSeparator + FileUtil.lineSeparator
                    + "Delete the entry from the .properties file if you want to revert to the default value.");
        } catch (Throwable e) {
            Log.error("An exception occured while loading", e);
            FileUtil.showError("An exception occured while loading", e);
        } finally {
            // Covers failures after createDisplay but before run, whose own finally would
            // otherwise destroy the display.
            if (Display.isCreated()) {
                Display.destroy();
            }
        }
    }
}
