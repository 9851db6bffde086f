package unnamed;

import org.lwjgl.opengl.GL20;

public final class BloomShader extends ShaderBase implements Bindable {
    private final int intensityLocation;
    private float intensity = 1;

    public BloomShader(final float pixelWidth, final float pixelHeight) {
        super(new String[] { "shaders/bloom_v2.frag" });
        GL20.glUseProgram(this.program);
        GL20.glUniform1i(GL20.glGetUniformLocation(this.program, "tex\u0000"), 0);
        GL20.glUniform1f(GL20.glGetUniformLocation(this.program, "pixelWidth\u0000"), pixelWidth);
        GL20.glUniform1f(GL20.glGetUniformLocation(this.program, "pixelHeight\u0000"), pixelHeight);
        this.intensityLocation = GL20.glGetUniformLocation(this.program, "intensity\u0000");
        GL20.glUniform1f(this.intensityLocation, this.intensity);
        GL20.glUseProgram(0);
    }

    public void setIntensity(final float intensity) {
        if (this.intensity != intensity) {
            this.intensity = intensity;
            GL20.glUseProgram(this.program);
            GL20.glUniform1f(this.intensityLocation, intensity);
            GL20.glUseProgram(0);
        }
    }
}
