#version 120
// Scope: blurs along X, blurScale texels per step, outside the circle of scopeRadiusSquared
// (pixels squared) around scopePosition (texture coordinates); inside stays sharp.
uniform sampler2D tex;
uniform float pixelWidth;
uniform float pixelHeight;
uniform float blurScale;
uniform float scopeRadiusSquared;
uniform vec2 scopePosition;

void main() {
    vec2 uv = gl_TexCoord[0].st;
    vec2 d = (uv - scopePosition) / vec2(pixelWidth, pixelHeight);
    vec4 c = texture2D(tex, uv);
    if (dot(d, d) > scopeRadiusSquared) {
        vec2 o1 = vec2(1.3846153846 * pixelWidth * blurScale, 0.0);
        vec2 o2 = vec2(3.2307692308 * pixelWidth * blurScale, 0.0);
        c = c * 0.2270270270
            + (texture2D(tex, uv + o1) + texture2D(tex, uv - o1)) * 0.3162162162
            + (texture2D(tex, uv + o2) + texture2D(tex, uv - o2)) * 0.0702702703;
    }
    gl_FragColor = c * gl_Color;
}
