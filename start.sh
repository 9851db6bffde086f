#!/usr/bin/env bash
# Builds the game, links the native libraries into the folder that lwjglNatives names and starts
# the game in a window from its working folder game/.
set -euo pipefail
cd "$(dirname "$0")"
mvn -q -B compile dependency:copy-dependencies -DincludeScope=runtime -DoutputDirectory=target/lib
mkdir -p game/natives/linux
ln -sf /usr/lib/jni/liblwjgl.so game/natives/linux/liblwjgl.so
ln -sf "$(ls /usr/lib/*/libopenal.so.1 | head -n 1)" game/natives/linux/libopenal.so
# A virtual display such as Xvfb reports its only mode at 0 Hz and has no window manager: the game
# picks its display mode by the framerate setting, so that setting is made 0 for it, and the game
# only runs while its window has the focus, so the window is given the focus once it is open.
if xrandr 2>/dev/null | grep -qE '^ +[0-9]+x[0-9]+ +0\.00\*'; then
  grep -qs '^framerate' game/prelude.properties || echo 'framerate=0' >> game/prelude.properties
  (xdotool search --sync --name 'ZombieFrag Prelude' windowfocus >/dev/null 2>&1 &)
fi
cd game
exec java -cp "../target/classes:../target/lib/*" de.aldarel.zombiefrag.prelude.ZombieFragPrelude "$@"
