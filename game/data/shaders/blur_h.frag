#version 120
// Gaussian blur along X; pixelWidth is one texel in texture coordinates. Five linear taps.
uniform sampler2D tex;
uniform float pixelWidth;

void main() {
    vec2 uv = gl_TexCoord[0].st;
    vec2 o1 = vec2(1.3846153846 * pixelWidth, 0.0);
    vec2 o2 = vec2(3.2307692308 * pixelWidth, 0.0);
    vec4 c = texture2D(tex, uv) * 0.2270270270
        + (texture2D(tex, uv + o1) + texture2D(tex, uv - o1)) * 0.3162162162
        + (texture2D(tex, uv + o2) + texture2D(tex, uv - o2)) * 0.0702702703;
    gl_FragColor = c * gl_Color;
}
