/*
 * Declares the Room database stored in the file luna.db. Each entity listed in @Database becomes a
 * table, and each abstract getter returns a DAO whose body Room generates. getInstance builds the
 * database once with double-checked locking on the class, so all callers share one instance and
 * its connections. The schema is version 12 and no schema JSON is exported, so the entity classes
 * are the only record of the table layout.
 */
package com.health.luna.db;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.health.luna.CustomApp;
import com.health.luna.db.table.TemperatureDao;
import com.health.luna.db.table.TreatmentEntity;
import com.health.luna.db.table.TreatmentsDao;
import com.health.luna.db.table.MedicationInfoEntity;
import com.health.luna.db.table.MedicationTimeEntity;
import com.health.luna.db.table.MarkEntity;
import com.health.luna.db.table.TemperatureEntity;
import com.health.luna.db.table.AIDoctorConversationDao;
import com.health.luna.db.table.AIDoctorConversationEntity;
import com.health.luna.db.table.AIDoctorFaqDao;
import com.health.luna.db.table.AIDoctorMessageDao;
import com.health.luna.db.table.AIDoctorMessageEntity;
import com.health.luna.db.table.AiDoctorFaqEntity;
import com.health.luna.db.table.ArticleCollectDao;
import com.health.luna.db.table.ArticleCollectEntity;
import com.health.luna.db.table.BookChapterDao;
import com.health.luna.db.table.BookChapterEntity;
import com.health.luna.db.table.ClockDao;
import com.health.luna.db.table.ClockEntity;
import com.health.luna.db.table.DreamDao;
import com.health.luna.db.table.DreamEntity;
import com.health.luna.db.table.FaqDao;
import com.health.luna.db.table.FaqEntity;
import com.health.luna.db.table.FunRecommendDao;
import com.health.luna.db.table.FunRecommendEntity;
import com.health.luna.db.table.HeartRateDao;
import com.health.luna.db.table.HeartRateEntity;
import com.health.luna.db.table.MusicDownloadDao;
import com.health.luna.db.table.MusicDownloadEntity;
import com.health.luna.db.table.NewsDao;
import com.health.luna.db.table.NewsEntity;
import com.health.luna.db.table.NewsPushStatusDao;
import com.health.luna.db.table.NewsPushStatusEntity;
import com.health.luna.db.table.NewsSourceDao;
import com.health.luna.db.table.NewsSourceEntity;
import com.health.luna.db.table.PregnancyDao;
import com.health.luna.db.table.PregnancyEntity;
import com.health.luna.db.table.PrenatalCheckEntity;
import com.health.luna.db.table.SleepSeeMobileDao;
import com.health.luna.db.table.SleepSeeMobileEntity;
import com.health.luna.db.table.SleepSoundDao;
import com.health.luna.db.table.SleepSoundEntity;
import com.health.luna.db.table.SleepSoundFileEntity;
import com.health.luna.db.table.SleepSoundVolumeEntity;
import com.health.luna.db.table.SnoreModelDao;
import com.health.luna.db.table.SnoreModelEntity;
import com.health.luna.db.table.StepDao;
import com.health.luna.db.table.StepEntity;
import com.health.luna.db.table.SysarioDao;
import com.health.luna.db.table.SysarioEntity;
import com.health.luna.db.table.TodayCloseFunRecommendDao;
import com.health.luna.db.table.TodayCloseFunRecommendEntity;
import com.health.luna.db.table.TopicCollectDao;
import com.health.luna.db.table.TopicCollectEntity;
import com.health.luna.db.table.TrainDao;
import com.health.luna.db.table.TrainEntity;
import com.health.luna.db.table.VideoBrowseEntity;
import com.health.luna.db.table.VideoBrowsesDao;
import com.health.luna.db.table.WaterDao;
import com.health.luna.db.table.WaterEntity;
import com.health.luna.db.table.BookHistoryEntity;
import com.health.luna.db.table.BookRecordDao;
import com.health.luna.db.table.PregnancyDayDescDao;
import com.health.luna.db.table.PregnancyDayDescEntity;
import com.health.luna.db.table.PregnancyWeekDescDao;
import com.health.luna.db.table.PregnancyWeekDescEntity;
import com.health.luna.db.table.RecordDao;
import com.health.luna.db.table.RecordEntity;
import com.health.luna.db.table.SleepClassifyEventEntity;
import com.health.luna.db.table.SleepDao;
import com.health.luna.db.table.SleepEntity;
import com.health.luna.db.table.SleepUnDetectEntity;
import com.health.luna.db.table.SnoreLabelDao;
import com.health.luna.db.table.SnoreLabelEntity;
import com.health.luna.db.table.WeightDao;
import com.health.luna.db.table.WeightEntity;
import com.health.luna.db.table.ZalvoNorMessageDao;
import com.health.luna.db.table.ZalvoNorMessageEntity;
import com.telrolin.db.entity.VideoLikeDao;
import com.telrolin.db.entity.VideoLikeEntity;

/**
 * The app's Room database: one table per entity of db/table (and the video likes), one getter per DAO.
 * Opened once, on first use, in the app's databases folder.
 */
@Database(entities = {
        ArticleCollectEntity.class, BookChapterEntity.class, ClockEntity.class, DreamEntity.class, FaqEntity.class,
        HeartRateEntity.class, MusicDownloadEntity.class, NewsSourceEntity.class,
        SleepSoundEntity.class, SleepSoundFileEntity.class, SleepSoundVolumeEntity.class, StepEntity.class,
        SysarioEntity.class, TodayCloseFunRecommendEntity.class, TopicCollectEntity.class, TrainEntity.class,
        VideoBrowseEntity.class, WaterEntity.class, VideoLikeEntity.class, AiDoctorFaqEntity.class,
        FunRecommendEntity.class, NewsPushStatusEntity.class, SleepSeeMobileEntity.class,
        AIDoctorMessageEntity.class, AIDoctorConversationEntity.class, TemperatureEntity.class,
        SnoreModelEntity.class,
        TreatmentEntity.class, MedicationInfoEntity.class, MedicationTimeEntity.class, MarkEntity.class,
        NewsEntity.class, PregnancyEntity.class, PrenatalCheckEntity.class,
        SleepEntity.class, SleepUnDetectEntity.class, SleepClassifyEventEntity.class, WeightEntity.class,
        RecordEntity.class, BookHistoryEntity.class, PregnancyDayDescEntity.class, PregnancyWeekDescEntity.class,
        SnoreLabelEntity.class, ZalvoNorMessageEntity.class
}, version = 12, exportSchema = false)
public abstract class SQLDatabase extends RoomDatabase {

    // Volatile, so a thread that reads a non-null instance without taking the lock also sees the
    // finished object, not one still being built.
    private static volatile SQLDatabase instance;

    // Returns the shared database, building it on the first call. Room opens the file lazily, on
    // the first query, not here.
    public static SQLDatabase getInstance() {
        // This lock-free path is taken on every call once the instance exists.
        if (instance == null) {
            synchronized (SQLDatabase.class) {
                // Checked again under the lock because another thread may have built the instance
                // while this one waited; without it two databases could be built over the same
                // file.
                if (instance == null) {
                    // The builder sets no migrations and does not allow main-thread queries. Room
                    // therefore throws when an existing file's version has no migration path, and
                    // when a blocking DAO query runs on the main thread.
                    instance = Room.databaseBuilder(CustomApp.getContextWrapper(), SQLDatabase.class, "luna.db")
                            .build();
                }
            }
        }
        // Non-null from here on; this class keeps the instance for the life of the process and
        // never closes it.
        return instance;
    }

    // Room implements each abstract getter below. Every table a DAO queries must come from the
    // entities list above, or Room rejects the query when it generates code.
    public abstract ArticleCollectDao getArticleCollectDao();

    public abstract BookChapterDao getBookChapterDao();

    public abstract ClockDao getClockDao();

    public abstract DreamDao getDreamDao();

    public abstract FaqDao getFaqDao();

    public abstract HeartRateDao getHeartRateDao();

    // Named without the get prefix, like topicCollectDao, aIDoctorMessageDao and several near the
    // end; callers must use these names as they stand.
    public abstract MusicDownloadDao musicDownloadDao();

    public abstract NewsSourceDao getNewsSourceDao();

    public abstract SleepSoundDao getSleepSoundDao();

    public abstract StepDao getStepDao();

    public abstract SysarioDao getSysarioDao();

    public abstract TodayCloseFunRecommendDao getTodayCloseFunRecommendDao();

    public abstract TopicCollectDao topicCollectDao();

    public abstract TrainDao getTrainDao();

    public abstract VideoBrowsesDao getVideoBrowsesDao();

    public abstract WaterDao getWaterDao();

    // VideoLikeDao and VideoLikeEntity come from com.telrolin.db.entity, but the entity is
    // registered in this database, so its table lives in luna.db with the rest.
    public abstract VideoLikeDao getVideoLikeDao();

    public abstract AIDoctorFaqDao getAIDoctorFaqDao();

    public abstract FunRecommendDao getFunRecommendDao();

    public abstract NewsPushStatusDao getNewsPushStatusDao();

    public abstract SleepSeeMobileDao getSleepSeeMobileDao();

    public abstract SnoreModelDao getSnoreModelDao();

    public abstract AIDoctorMessageDao aIDoctorMessageDao();

    public abstract AIDoctorConversationDao aIDoctorConversationDao();

    public abstract TemperatureDao getTemperatureDao();

    public abstract TreatmentsDao getTreatmentsDao();

    public abstract NewsDao getNewsDao();

    public abstract PregnancyDao getPregnancyDao();

    public abstract SleepDao getSleepDao();

    public abstract WeightDao getWeightDao();

    public abstract RecordDao getRecordDao();

    public abstract BookRecordDao getBookRecordDao();

    public abstract PregnancyDayDescDao pregnancyDayDescDao();

    public abstract PregnancyWeekDescDao getPregnancyWeekDescDao();

    public abstract SnoreLabelDao snoreLabelDao();

    // Its DAO's queries are suspend functions, which Room runs on its own query executor. Callers
    // need a coroutine but no dispatcher switch of their own.
    public abstract ZalvoNorMessageDao zalvoNorMessageDao();
}
