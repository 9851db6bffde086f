#version 120
// Saturation: intensity 1 keeps the colours, 0 gives greyscale, above 1 oversaturates.
uniform sampler2D tex;
uniform float intensity;

void main() {
    vec4 c = texture2D(tex, gl_TexCoord[0].st) * gl_Color;
    vec3 grey = vec3(dot(c.rgb, vec3(0.299, 0.587, 0.114)));
    gl_FragColor = vec4(mix(grey, c.rgb, intensity), c.a);
}
