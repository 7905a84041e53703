/*
 * Maps one integer variant to a Room schema step: the constructor turns it into the start and end
 * version handed to the Migration base class, and migrate, which Room runs when upgrading across
 * that pair, executes the SQL list picked by the same variant. The variant is the only state, so
 * the version pair and the statements always come from one value.
 */
package app.db.migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class VersionedMigrationOne extends Migration {

    public final int variant;

    @Override
    public final void migrate(SupportSQLiteDatabase database
    ) {
        // The switch tests 0, 1 and 2 while the constructor tests 1, 2 and 3, so variant 0 runs
        // these news tables under the 10 to 11 pair and variant 3 runs the default heart-rate
        // table under 7 to 8.
        switch (this.variant) {
            case 0:
                // IF NOT EXISTS leaves a table that is already present as it is, so this does not
                // fail on a rerun, and it does not alter that table's columns either.
                database.execSQL("CREATE TABLE IF NOT EXISTS `NewsEntity` (`newsId` INTEGER NOT NULL, `mediaId` INTEGER NOT NULL, `publishTime` INTEGER NOT NULL, `linkUrl` TEXT, `title` TEXT, `orgImgUrl` TEXT, `imgUrl` TEXT, `thumbnailUrl` TEXT, `videoUrl` TEXT, `content` TEXT, `mediaName` TEXT, `mediaIcon` TEXT, `contentTotalLength` INTEGER NOT NULL, `mediaHomeUrl` TEXT, `type` INTEGER NOT NULL, `author` TEXT, `voiceUrl` TEXT, `categoryId` TEXT, `isHot` INTEGER NOT NULL, `hotWordFlag` INTEGER NOT NULL, `tags` TEXT, `areaKeywords` TEXT, `srcImageWh` TEXT, `isTopic` INTEGER NOT NULL, `isRead` INTEGER, `readTime` INTEGER DEFAULT 0, `groupType` INTEGER DEFAULT 0, `commentCount` INTEGER DEFAULT 0, `commentatorList` TEXT DEFAULT '', PRIMARY KEY(`newsId`))");
                database.execSQL("CREATE TABLE IF NOT EXISTS `NewsSourceEntity` (`newsId` INTEGER NOT NULL, `source` INTEGER NOT NULL, `publishTime` INTEGER NOT NULL, PRIMARY KEY(`newsId`, `source`))");
                database.execSQL("CREATE TABLE IF NOT EXISTS `NewsPushStatusEntity` (`newsId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `publishTime` INTEGER NOT NULL, `isShowed` INTEGER NOT NULL, PRIMARY KEY(`newsId`, `type`))");
                return;
            case 1:
                // Rows already in RecordEntity get NULL in each of the three added columns.
                database.execSQL("ALTER TABLE `RecordEntity` ADD COLUMN `temperatureId` INTEGER DEFAULT NULL");
                database.execSQL("ALTER TABLE `RecordEntity` ADD COLUMN `weightId` INTEGER DEFAULT NULL");
                database.execSQL("ALTER TABLE `RecordEntity` ADD COLUMN `hasWater` INTEGER DEFAULT NULL");
                database.execSQL("CREATE TABLE IF NOT EXISTS `WaterEntity` (`drinkTime` INTEGER NOT NULL, `date` TEXT NOT NULL, `capacity` REAL NOT NULL, `target` REAL NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                database.execSQL("CREATE TABLE IF NOT EXISTS `TemperatureEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `date` TEXT NOT NULL, `addTime` INTEGER NOT NULL, `temperature` REAL)");
                database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_TemperatureEntity_date` ON `TemperatureEntity` (`date`)");
                database.execSQL("CREATE TABLE IF NOT EXISTS `WeightEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `date` TEXT NOT NULL, `addTime` INTEGER NOT NULL, `weight` REAL)");
                database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_WeightEntity_date` ON `WeightEntity` (`date`)");
                return;
            case 2:
                database.execSQL("ALTER TABLE `AiDoctorFaqEntity` ADD COLUMN `tags` TEXT DEFAULT ''");
                // SQLite adds a NOT NULL column only when it has a non-null default, so DEFAULT 0
                // lets this succeed on a table that already has rows, each of which gets 0.
                database.execSQL("ALTER TABLE `AiDoctorFaqEntity` ADD COLUMN `alreadyShow` INTEGER NOT NULL DEFAULT 0");
                return;
            default:
                database.execSQL("CREATE TABLE IF NOT EXISTS `HeartRateEntity` (`cid` INTEGER NOT NULL, `sid` INTEGER NOT NULL, `bmpValue` INTEGER NOT NULL, `bmpStatus` INTEGER NOT NULL, `addTimeStamp` INTEGER NOT NULL, `remarks` TEXT NOT NULL, `delStatus` INTEGER NOT NULL, `syncStatus` INTEGER NOT NULL, `hrv` REAL NOT NULL DEFAULT 0, PRIMARY KEY(`cid`))");
                return;
        }
    }

    // Each variant selects one schema version step: 1 -> 1..2, 2 -> 4..5, 3 -> 7..8, otherwise 10..11
    public VersionedMigrationOne(int variant) {
        // For variant 2 this resolves to start 4 and end 5; any value other than 1, 2 and 3 falls
        // through to 10 and 11.
        super((variant == 1) ? 1 : ((variant == 2) ? 4 : ((variant == 3) ? 7 : 10)), ((variant == 1) ? 2 : ((variant == 2) ? 5 : ((variant == 3) ? 8 : 11))));
        this.variant = variant;
    }
}
