#version 120
// Clips to a rectangle in window coordinates (origin bottom left): fragments outside are dropped.
uniform sampler2D tex;
uniform float lowerX;
uniform float lowerY;
uniform float upperX;
uniform float upperY;

void main() {
    vec2 p = gl_FragCoord.xy;
    if (p.x < lowerX || p.x > upperX || p.y < lowerY || p.y > upperY)
        discard;
    gl_FragColor = texture2D(tex, gl_TexCoord[0].st) * gl_Color;
}
