/*
 * Starts the prelude game: main passes the private constructor to launch, which builds the
 * application with its title, version, log and properties files, then sets the icon and the intro
 * sequence as the first loop and may turn on achievements.
 */
package de.aldarel.zombiefrag.prelude;

import java.io.File;
import java.io.IOException;

import unnamed.AchievementListener;
import unnamed.EventBus;
import unnamed.GameApplication;
import unnamed.IntroSequence;
import unnamed.PreludeConfig;
import unnamed.GameLoop;

public class ZombieFragPrelude extends GameApplication {
    private ZombieFragPrelude() throws IOException {
        super("ZombieFrag Prelude", readVersion("version"), "prelude.log", "prelude.properties", PreludeConfig::new);
        setIcon(new File("prelude.ico"));
        this.setLoop(new IntroSequence(this));
        // The cast holds because super was given PreludeConfig::new as the config factory.
        if (((PreludeConfig) this.config).achievementsEnabled)
            EventBus.getInstance().register(new AchievementListener(this));
    }

    public static void main(String[] args) {
        launch(ZombieFragPrelude::new);
    }

    public static GameLoop getLoop(ZombieFragPrelude prelude) {
        return prelude.loop;
    }
}
