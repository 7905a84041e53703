/*
 * Maps one integer variant to a Room schema step: the constructor converts it into a start and end
 * version for the Migration base class, and migrate runs the SQL statements for that same variant
 * in order. Most branches create tables with IF NOT EXISTS or add columns with ALTER TABLE. The
 * first branch also creates three child tables that point at TreatmentEntity by foreign key.
 */
package app.db.migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class VersionedMigrationTwo extends Migration {

    public final int variant;

    @Override
    public final void migrate(SupportSQLiteDatabase database
    ) {
        // Cases 0, 1 and 2 differ from the constructor's 1, 2 and 3: variant 0 runs the treatment
        // tables under the 11 to 12 pair, and variant 3 runs the default branch under 8 to 9.
        switch (this.variant) {
            case 0:
                database.execSQL("ALTER TABLE `RecordEntity` ADD COLUMN `medicineList` TEXT DEFAULT NULL");
                // TreatmentEntity has to exist before the three tables below, whose foreign keys
                // reference its id.
                database.execSQL("CREATE TABLE IF NOT EXISTS `TreatmentEntity` (`name` TEXT NOT NULL, `addTime` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `frequency` TEXT NOT NULL, `colorStyle` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // With SQLite foreign key enforcement on, deleting a treatment also deletes its
                // marks through ON DELETE CASCADE.
                database.execSQL("CREATE TABLE IF NOT EXISTS `MarkEntity` (`treatmentId` INTEGER NOT NULL, `targetTimeId` INTEGER NOT NULL, `markTime` INTEGER NOT NULL, `state` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`treatmentId`) REFERENCES `TreatmentEntity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // The index on treatmentId lets lookups and cascaded deletes by treatment avoid
                // scanning all of MarkEntity.
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_MarkEntity_treatmentId` ON `MarkEntity` (`treatmentId`)");
                database.execSQL("CREATE TABLE IF NOT EXISTS `MedicationInfoEntity` (`treatmentId` INTEGER NOT NULL, `name` TEXT NOT NULL, `all` REAL NOT NULL, `once` REAL NOT NULL, `unit` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`treatmentId`) REFERENCES `TreatmentEntity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_MedicationInfoEntity_treatmentId` ON `MedicationInfoEntity` (`treatmentId`)");
                database.execSQL("CREATE TABLE IF NOT EXISTS `MedicationTimeEntity` (`treatmentId` INTEGER NOT NULL, `time` INTEGER NOT NULL, `isOn` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`treatmentId`) REFERENCES `TreatmentEntity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_MedicationTimeEntity_treatmentId` ON `MedicationTimeEntity` (`treatmentId`)");
                return;
            case 1:
                database.execSQL("CREATE TABLE IF NOT EXISTS `TrainEntity` (`trainId` INTEGER NOT NULL, `imgUrl` TEXT NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `costTime` INTEGER NOT NULL, `kcal` REAL NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                return;
            case 2:
                // DEFAULT 0 is required because SQLite rejects adding a NOT NULL column without a
                // non-null default; the three columns that follow are nullable.
                database.execSQL("ALTER TABLE `PrenatalCheckEntity` ADD COLUMN `alreadyCompletePushed` INTEGER NOT NULL DEFAULT 0");
                database.execSQL("ALTER TABLE `PrenatalCheckEntity` ADD COLUMN `description` TEXT DEFAULT NULL");
                database.execSQL("ALTER TABLE `PrenatalCheckEntity` ADD COLUMN `desc` TEXT DEFAULT NULL");
                database.execSQL("ALTER TABLE `PrenatalCheckEntity` ADD COLUMN `imgList` TEXT DEFAULT NULL");
                return;
            default:
                database.execSQL("ALTER TABLE `SysarioEntity` ADD COLUMN `currentCycleEnd` INTEGER NOT NULL DEFAULT 0");
                database.execSQL("CREATE TABLE IF NOT EXISTS `StepEntity` (`date` TEXT NOT NULL, `step` INTEGER NOT NULL, `currentDayStartTime` INTEGER NOT NULL, PRIMARY KEY(`date`))");
                database.execSQL("CREATE TABLE IF NOT EXISTS `ClockEntity` (`type` TEXT NOT NULL, `dealTime` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // Unlike the other tables, id here is declared without NOT NULL; as an INTEGER
                // PRIMARY KEY it still gets an assigned value when inserted as NULL.
                database.execSQL("CREATE TABLE IF NOT EXISTS `FunRecommendEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `module` INTEGER NOT NULL, `cover` TEXT, `description` TEXT, `title` TEXT, `timestamp` INTEGER NOT NULL)");
                database.execSQL("CREATE TABLE IF NOT EXISTS `TodayCloseFunRecommendEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `module` INTEGER NOT NULL, `date` TEXT NOT NULL, `time` INTEGER NOT NULL)");
                return;
        }
    }

    // Each variant selects one schema version step: 1 -> 2..3, 2 -> 5..6, 3 -> 8..9, otherwise 11..12
    public VersionedMigrationTwo(int variant) {
        // For variant 3 this resolves to start 8 and end 9; any value outside 1 to 3 gives 11 and
        // 12.
        super((variant == 1) ? 2 : ((variant == 2) ? 5 : ((variant == 3) ? 8 : 11)), ((variant == 1) ? 3 : ((variant == 2) ? 6 : ((variant == 3) ? 9 : 12))));
        this.variant = variant;
    }
}
