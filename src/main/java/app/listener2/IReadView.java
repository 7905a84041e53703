package app.listener2;

import androidx.lifecycle.LifecycleCoroutineScope;
import com.health.luna.business.book.model.BookInfo;
import com.health.luna.business.book.read.model.TxtPage;
import com.health.luna.db.table.BookChapterEntity;
import java.util.List;

/** The book reader screen, as its page view reports to it. */
public interface IReadView {
    void showLoading();
    void hideLoading();
    void payAdClick(TxtPage txtPage);
    void openSubscribePage();
    void goBack();
    void showSettings();
    LifecycleCoroutineScope getLifecycleCoroutineScope();
    List<BookInfo> getRecommendBooks();
    void showIntroDialog(String intro);
    void loadFirstFail();
    void onPageChanged(List<TxtPage> curTxtPageList, TxtPage curPage);
    void onFunctionUse();
    void onChapterChange(boolean isUserAction, BookChapterEntity bookChapterEntity, int chapterIndex);
}
