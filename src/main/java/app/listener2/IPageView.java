package app.listener2;

import androidx.lifecycle.LifecycleCoroutineScope;
import com.health.luna.business.book.model.BookInfo;
import com.health.luna.business.book.read.PageLoader;
import com.health.luna.business.book.read.model.PageBgStyle;
import com.health.luna.business.book.read.model.PageConfig;
import com.health.luna.business.book.read.model.PageMode;
import com.health.luna.business.book.read.model.PageRowSpaceStyle;
import com.health.luna.business.book.read.model.PageTextStyle;
import com.health.luna.business.book.read.model.TxtPage;
import com.health.luna.db.table.BookChapterEntity;
import java.util.List;

/** The book reader's page host, as the page loader, the adapter and the scroll views see it. */
public interface IPageView {
    int getStatus();
    void setStatus(int status);
    List<BookChapterEntity> getChapterList();
    int getCurChapterPos();
    void setCurChapterPos(int pos);

    void showLoading();
    void hideLoading();
    void showPage(TxtPage txtPage);
    void onPageReady();
    void onPageRefresh();
    void onContentReady();
    BookInfo getBookInfo();
    void showIntro(String intro);
    LifecycleCoroutineScope getLifecycleCoroutineScope();
    List<BookInfo> getRecommendBooks();
    PageLoader getPageLoader();
    BookChapterEntity getChapterAt(int i);
    List<TxtPage> getCurPageList();
    TxtPage getCurPage();
    void setCurPage(TxtPage mCurPage);
    PageConfig getPageConfig();
    boolean canTurnPage(boolean next);
    void nextPage();
    void prevPage();
    void setCurrentItem(int i);
    void setCurPageList(List<TxtPage> curPageList);
    void setPageMode(PageMode pageMode);
    void setPageStyle(PageBgStyle pageStyle);
    void setRowSpace(PageRowSpaceStyle pageRowSpaceStyle);
    void setTextSize(PageTextStyle pageTextStyle);
}
