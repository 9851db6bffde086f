/*
 * Static hub for loaded assets: name-keyed caches per kind, a pool of five worker threads, a cache
 * of open zip files and the tree of pack sources. loadPacks fills the tree, scanning archives from
 * dataPacks before directories from dataDirs, and then creates the font cache. It must run before
 * opening pack streams and before getFont or getFontCache, which see null until then.
 */
package unnamed;

import com.google.common.cache.CacheBuilder;
import com.google.common.cache.LoadingCache;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipFile;

import org.newdawn.slick.openal.Audio;

public class Resources {
    private static final TextureLoader textureCache = new TextureLoader();
    /**
     * Not final: assigned only by loadPacks.
     */
    private static FontLoader fontCache;
    private static final ShaderLoader shaderCache = new ShaderLoader();
    private static final SoundManager soundCache = new SoundManager();
    private static final MaskFormatRegistry maskCache = new MaskFormatRegistry();
    /**
     * Shared by execute and getExecutor; ScreenshotHandler queues saves here.
     */
    private static final ExecutorService executor = Executors.newFixedThreadPool(5);
    /**
     * Keyed by File; an entry is dropped a minute after its last access, and ZipFileLoader opens
     * the file on a miss.
     */
    private static final LoadingCache zipCache = CacheBuilder.newBuilder().expireAfterAccess(1L, TimeUnit.MINUTES).build(new ZipFileLoader());
    private static final ResourceTree packCache = new ResourceTree();

    public static void execute(Runnable task) {
        executor.execute(task);
    }
    public static Audio getAudio(String name) {
        return (Audio)soundCache.get(name);
    }
    public static ExecutorService getExecutor() {return executor;}
    public static TextRenderer getFont(String name) {
        return (TextRenderer)fontCache.get(name);
    }

    public static FontLoader getFontCache() {
        return fontCache;
    }
    public static Grid2 getHitmap(String name) {
        return (Grid2)maskCache.get(name);
    }

    /**
     * Throws a ResourceException, unchecked, when no pack provides path.extension. IOExceptions also
     * escape undeclared.
     */
    public static InputStream openStream(String path, String extension) {
        try {
            // Null when no registered pack has this path and extension.
            PackSource src = packCache.get(path, extension);
            if (src == null)
                throw new ResourceException(path+'.'+extension);
            return src.openStream();
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
    }
    public static ResourceTree getPackCache() {return packCache;}
    public static ShaderLoader getShaderCache() {return shaderCache;}
    public static Texture getTexture(String name) {
        return (Texture)textureCache.get(name);
    }
    public static TextureLoader getTextureCache() {return textureCache;}
    public static ZipFile openZipFile(File file) {
        try {
            // A failed open arrives wrapped in ExecutionException; its cause is cast to
            // IOException and rethrown undeclared.
            return (ZipFile)zipCache.get(file);
        } catch (ExecutionException e) {
            throw sneakyThrow((IOException)e.getCause());
        }
    }
    public static void loadPacks(DisplayConfig config) {
        PackScanner scanner = new PackScanner(packCache);
        PackWalker dirWalker = new DirectoryWalker();
        PackWalker archiveWalker = new ArchiveWalker();
        // Each name must exist and be a regular file; others are skipped without a message.
        for (String name : (List<String>)config.dataPacks) {
            File f = new File(name);
            if (f.exists() && f.isFile())
                archiveWalker.walk(scanner, new String[0], f);
        }
        // Each name must exist and be a directory; others are skipped without a message.
        for (String name : (List<String>)config.dataDirs) {
            File f = new File(name);
            if (f.exists() && f.isDirectory()) {
                // An empty prefix registers each directory's contents at the tree's root.
                dirWalker.walk(scanner, new String[0], f);
            }
        }
        // Created only here, after every pack is registered.
        fontCache = new FontLoader();
        SoundManager.getSoundStore().setSoundVolume(config.soundVolume);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
