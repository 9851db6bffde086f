#version 120
// Scope: darkens everything outside the circle of scopeRadiusSquared (pixels squared) around
// scopePosition (texture coordinates); pixelWidth/pixelHeight are one pixel in texture units.
uniform sampler2D tex;
uniform float pixelWidth;
uniform float pixelHeight;
uniform float scopeRadiusSquared;
uniform vec2 scopePosition;

void main() {
    vec4 c = texture2D(tex, gl_TexCoord[0].st) * gl_Color;
    vec2 d = (gl_TexCoord[0].st - scopePosition) / vec2(pixelWidth, pixelHeight);
    float r = sqrt(scopeRadiusSquared);
    float shade = mix(1.0, 0.2, smoothstep(r - 2.0, r + 2.0, length(d)));
    gl_FragColor = vec4(c.rgb * shade, c.a);
}
