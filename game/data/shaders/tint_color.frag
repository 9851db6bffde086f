#version 120
// Colour grade: the texel times the vertex colour times the RGB tint.
uniform sampler2D tex;
uniform vec3 tintColor;

void main() {
    gl_FragColor = texture2D(tex, gl_TexCoord[0].st) * gl_Color * vec4(tintColor, 1.0);
}
