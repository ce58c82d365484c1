/*
 * Declares the two sides of the home screen. HomePresenter is implemented by HomePresenterImpl and
 * called by HomeActivity and HomeViewController. HomeView is implemented by HomeViewController,
 * and the presenter drives the screen through it.
 */
package com.garledex.huamao.module.home;

import com.garledex.huamao.base.MvpContract;
import com.garledex.huamao.data.network.api.HomeActivityNote;
import com.garledex.huamao.data.network.api.HomePage;
import com.garledex.huamao.data.network.api.Pasteboard;
import com.garledex.huamao.data.network.api.model.Category;

public interface HomeContract {

    interface HomePresenter extends MvpContract.View2 {

        void setCategory(Category category);

        void setPasteboardResponse(Pasteboard.PasteboardResponse response);

        void loadRedPoint();

        void onAccountChanged();

        boolean isLastPage();

        void loadNextPage();

        void onPageHidden();

        void loadActivityNote();
    }

    interface HomeView extends MvpContract.Presenter<HomePresenter> {
        void showHomePage(HomePage.HomePageResponse response);

        /**
         * Returns true only while the note dialog is already on screen. The presenter stores the
         * result as its noteShown flag.
         */
        boolean showActivityNote(HomeActivityNote.HomeActivityNoteResponse response);

        void onBackToTop();

        void scrollToTop();

        void hideLoadMore();

    }

}
