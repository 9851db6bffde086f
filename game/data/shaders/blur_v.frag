#version 120
// Gaussian blur along Y; pixelHeight is one texel in texture coordinates. Five linear taps.
uniform sampler2D tex;
uniform float pixelHeight;

void main() {
    vec2 uv = gl_TexCoord[0].st;
    vec2 o1 = vec2(0.0, 1.3846153846 * pixelHeight);
    vec2 o2 = vec2(0.0, 3.2307692308 * pixelHeight);
    vec4 c = texture2D(tex, uv) * 0.2270270270
        + (texture2D(tex, uv + o1) + texture2D(tex, uv - o1)) * 0.3162162162
        + (texture2D(tex, uv + o2) + texture2D(tex, uv - o2)) * 0.0702702703;
    gl_FragColor = c * gl_Color;
}
