package unnamed;

import org.lwjgl.opengl.GL20;

public class ScopeBlurHorizontalShader extends ShaderBase implements Bindable {
	private final float widthScale;
	private final float heightScale;
	private final int scopePositionLocation;

	public ScopeBlurHorizontalShader(float pixelWidth, float pixelHeight, float blurScale, float scopeRadius) {
		super(new String[] { "shaders/scope_blur_h.frag" });
		this.widthScale = pixelWidth;
		this.heightScale = pixelHeight;
		GL20.glUseProgram(this.program);
		GL20.glUniform1i(GL20.glGetUniformLocation(this.program, "tex\u0000"), 0);
		GL20.glUniform1f(GL20.glGetUniformLocation(this.program, "pixelWidth\u0000"), pixelWidth);
		GL20.glUniform1f(GL20.glGetUniformLocation(this.program, "pixelHeight\u0000"), pixelHeight);
		GL20.glUniform1f(GL20.glGetUniformLocation(this.program, "blurScale\u0000"), blurScale);
		GL20.glUniform1f(GL20.glGetUniformLocation(this.program, "scopeRadiusSquared\u0000"), scopeRadius * scopeRadius);
		this.scopePositionLocation = GL20.glGetUniformLocation(this.program, "scopePosition\u0000");
		GL20.glUseProgram(0);
	}

	public void updateScopePosition(Positioned position) {
		GL20.glUseProgram(this.program);
		GL20.glUniform2f(this.scopePositionLocation, position.getX() * this.widthScale,
				1 - position.getY() * this.heightScale);
		GL20.glUseProgram(0);
	}
}
