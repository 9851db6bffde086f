#version 120
// Bloom: adds the blurred bright parts (above 0.6) of the neighbourhood, scaled by intensity.
uniform sampler2D tex;
uniform float pixelWidth;
uniform float pixelHeight;
uniform float intensity;

void main() {
    vec2 uv = gl_TexCoord[0].st;
    vec4 base = texture2D(tex, uv);
    vec3 glow = vec3(0.0);
    for (int x = -1; x <= 1; x++) {
        for (int y = -1; y <= 1; y++) {
            vec2 o = vec2(float(x) * pixelWidth, float(y) * pixelHeight) * 3.0;
            glow += max(texture2D(tex, uv + o).rgb - 0.6, 0.0);
        }
    }
    gl_FragColor = vec4(base.rgb + glow * (intensity / 9.0), base.a) * gl_Color;
}
