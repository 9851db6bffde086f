#version 120
// Greyscale: the texel times the vertex colour, turned to its luminance; alpha is kept.
uniform sampler2D tex;

void main() {
    vec4 c = texture2D(tex, gl_TexCoord[0].st) * gl_Color;
    gl_FragColor = vec4(vec3(dot(c.rgb, vec3(0.299, 0.587, 0.114))), c.a);
}
