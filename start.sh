#!/usr/bin/env bash
# Builds the game, links the native libraries into the folder that lwjglNatives names and starts
# the game in a window from its working folder game/.
set -euo pipefail
cd "$(dirname "$0")"
mvn -q -B compile dependency:copy-dependencies -DincludeScope=runtime -DoutputDirectory=target/lib
mkdir -p game/natives/linux
ln -sf /usr/lib/jni/liblwjgl.so game/natives/linux/liblwjgl.so
ln -sf "$(ls /usr/lib/*/libopenal.so.1 | head -n 1)" game/natives/linux/libopenal.so
cd game
exec java -cp "../target/classes:../target/lib/*" de.aldarel.zombiefrag.prelude.ZombieFragPrelude "$@"
