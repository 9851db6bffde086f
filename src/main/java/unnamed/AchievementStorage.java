/*
 * Keeps three values per achievement in encrypted storage: progress, unlock date and unlocked
 * flag. Each sits in the section "achievements." plus the normalized title, so changing a title
 * points at a fresh, empty section. Getters return 0, 0 or false when a value is absent. Every
 * setter saves at once, so updating all three values writes three times.
 */
package unnamed;

import com.google.common.base.Charsets;

import java.io.File;

import javax.crypto.spec.SecretKeySpec;

public class AchievementStorage extends EncryptedStorage {
    /**
     * The constructor is private, so this is the one instance.
     */
    public static final AchievementStorage INSTANCE = new AchievementStorage();
    
    private AchievementStorage() {
        // Stores to the file "achievements", with an AES key spec built from the ASCII bytes of a
        // fixed string.
        super(new File("achievements"), new SecretKeySpec(
            "CHANGEME_AES_KEY".getBytes(Charsets.US_ASCII), "AES"));
    }
    
    int getProgress(Achievement achievement) {
        return getAchievementData(achievement).getInt("progress", 0);
    }
    
    long getUnlockDate(Achievement achievement) {
        return getAchievementData(achievement).getLong("unlockDate", 0L);
    }
    
    boolean isUnlocked(Achievement achievement) {
        return getAchievementData(achievement).getBoolean("unlocked", false);
    }
    
    void setProgress(Achievement achievement, int value) {
        getAchievementData(achievement).set("progress", value);
        save();
    }
    
    void setUnlockDate(Achievement achievement, long unlockDate) {
        getAchievementData(achievement).set("unlockDate", unlockDate);
        save();
    }
    
    void setUnlocked(Achievement achievement, boolean value) {
        getAchievementData(achievement).set("unlocked", value);
        save();
    }
    
    private Config getAchievementData(Achievement achievement) {
        return storage.getSection("achievements."
            + normalizeKey(achievement.getTitle()));
    }
}
