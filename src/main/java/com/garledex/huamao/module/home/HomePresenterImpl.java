/*
 * Loads the paged home feed and decides when a pasteboard or activity note counts as shown. Every
 * page reply passes through handlePageResponse, which records the page number, hands the page to
 * the view and sets lastPage. Notes are gated by three flags, stopped, noteShown and noteLoading.
 * loadActivityNote fetches a note, setPasteboardResponse gives the pasteboard result first claim,
 * and onPageHidden blocks both. An RxBus EqualityEvent whose isEqual() is true sends the view back
 * to the top.
 */
package com.garledex.huamao.module.home;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import reactive.RxSubscriber;

import com.garledex.huamao.rxbus.EventSubscriber;
import com.garledex.huamao.rxbus.RxBus;
import com.garledex.huamao.base.PasteboardChecker;
import com.garledex.huamao.base.SessionPresenter;
import com.garledex.huamao.data.cache.LoginCache;
import com.garledex.huamao.data.network.ApiCaller;
import com.garledex.huamao.data.network.api.HomeActivityNote;
import com.garledex.huamao.data.network.api.HomePage;
import com.garledex.huamao.data.network.api.Pasteboard;
import com.garledex.huamao.data.network.api.model.Category;
import com.garledex.huamao.event.EqualityEvent;
import com.garledex.huamao.log.ErrorReporter;
import com.garledex.huamao.module.home.HomeContract.HomePresenter;
import com.garledex.huamao.module.home.HomeContract.HomeView;
import com.garledex.huamao.module.redpoint.RedPointManager;

public class HomePresenterImpl extends SessionPresenter implements HomePresenter {

    private final HomeView homeView;

    /**
     * Page number of the last reply, starting at 1. fetchNextPage asks for pageIndex + 1.
     */
    private int pageIndex = 1;
    private boolean lastPage = false;
    private Pasteboard.PasteboardResponse pasteboardResponse;
    private HomeActivityNote.HomeActivityNoteResponse activityNote;

    private Category category;
    private PasteboardChecker tracker;
    /**
     * Set once a pasteboard note is taken or the note dialog is already showing. While it is true,
     * setPasteboardResponse and a late activity-note reply show nothing.
     */
    private boolean noteShown = false;
    private boolean stopped = false;
    /**
     * True while the activity-note request is in flight, so tryShowActivityNote waits for its
     * reply.
     */
    private boolean noteLoading = false;
    private String moduleId;
    /**
     * User id at the time of the last account check, compared in onAccountChanged.
     */
    private String lastUserId;

    public HomePresenterImpl(@NonNull ApiCaller apiCaller, @NonNull HomeView view, String moduleId) {
        super(apiCaller, view, moduleId);
        homeView = view;
        tracker = new PasteboardChecker(moduleId);
        lastUserId = LoginCache.getInstance().getUserId();
        this.moduleId = moduleId;

        addSubscription(RxBus.getInstance().observe(0, EqualityEvent.class).subscribe(new EventSubscriber() {
            @Override
            protected void onEvent(Object event) {
                handleEvent((EqualityEvent) event);
            }

            protected void handleEvent(EqualityEvent event) {
                if (event != null && event.isEqual()) {
                    homeView.onBackToTop();
                }
            }
        }));
    }

    @Override
    public void loadFirstPage() {
        // Clearing noteShown lets a later pasteboard result or note reply show a note again after
        // a reload.
        lastPage = false;
        noteShown = false;

        // Always requests page 1, with an empty category id until setCategory has stored a
        // category.
        addSubscription(request(new HomePage.HomePageRequest(
                category == null ? "" : category.getCid(), 1),
                HomePage.HomePageResponse.class
        ).subscribe(new RxSubscriber() {
            @Override
            public void onNext(Object t) {
                handleResponse((HomePage.HomePageResponse) t);
            }

            @Override
            public void onCompleted() {
                homeView.hideLoading();
            }

            @Override
            public void onError(Throwable throwable) {
                // On failure the spinner and pull-refresh are ended before the error message is
                // shown.
                ErrorReporter.report("queryHomePage", throwable);
                homeView.hideLoading();
                homeView.showError(throwable.getMessage());
            }

            public void handleResponse(@NonNull HomePage.HomePageResponse response) {
                HomePresenterImpl.this.handlePageResponse(response);
            }
        }));
    }

    @Override
    public void onAccountChanged() {
        // TextUtils.equals treats two nulls as equal, so a change in either direction between null
        // and a user id triggers a reload. lastUserId is updated only after the reload has
        // started.
        if (!TextUtils.equals(lastUserId, LoginCache.getInstance().getUserId())) {
            homeView.showLoading();
            loadFirstPage();
            lastUserId = LoginCache.getInstance().getUserId();
            homeView.scrollToTop();
        }
    }

    private void fetchNextPage() {
        // Example: after a reply for page 3 this asks for page 4. On error pageIndex stays
        // unchanged, so the next scroll to the end retries the same page without showing an error.
        addSubscription(request(new HomePage.HomePageRequest(category == null ? "" : category.getCid(), pageIndex + 1),
                HomePage.HomePageResponse.class).subscribe(new RxSubscriber() {
            @Override
            public void onNext(Object t) {
                handleResponse((HomePage.HomePageResponse) t);
            }

            @Override
            public void onCompleted() {
                homeView.hideLoadMore();
            }

            @Override
            public void onError(Throwable throwable) {
                ErrorReporter.report("queryHomePage", throwable);
                homeView.hideLoadMore();
            }

            public void handleResponse(@NonNull HomePage.HomePageResponse response) {
                HomePresenterImpl.this.handlePageResponse(response);
            }
        }));
    }

    @Override
    public void loadRedPoint() {
        addSubscription(RedPointManager.fetchRedPoint(moduleId));
    }

    @Override
    public boolean isLastPage() {
        return lastPage;
    }

    private void handlePageResponse(@NonNull HomePage.HomePageResponse response) {
        // The order matters. pageIndex comes from the reply, the view gets the page, then lastPage
        // is set. A reply for page 5 of 5 sets lastPage, and the controller's scroll listener then
        // stops asking for more.
        pageIndex = response.getPageNumber();
        homeView.showHomePage(response);
        lastPage = pageIndex >= response.getTotalPageCount();
    }

    @Override
    public void loadNextPage() {
        fetchNextPage();
    }

    @Override
    public void release() {
        super.release();
        tracker.clearSubscriptions();
    }

    @Override
    public void setCategory(Category category) {
        // A null category is ignored. Otherwise the feed reloads from page 1 with the new category
        // id.
        if (category != null) {
            this.category = category;
            loadFirstPage();
        }
    }

    @Override
    public void onPageHidden() {
        noteShown = false;
        // stopped blocks both maybeShowNote and tryShowActivityNote until setPasteboardResponse
        // clears it.
        stopped = true;
        pasteboardResponse = null;
    }

    @Override
    public void setPasteboardResponse(Pasteboard.PasteboardResponse response) {
        // Clears the block set by onPageHidden. A note is tried only if none has been shown since
        // the last reset.
        stopped = false;
        pasteboardResponse = response;
        if (!noteShown) maybeShowNote();
    }

    /**
     * Nothing is displayed here. A pasteboard result that can show only marks noteShown and is
     * dropped, and any other result falls back to the activity note.
     */
    private void maybeShowNote() {
        if (stopped || homeView.isErrorDialogShowing()) {
            return;
        }
        if (pasteboardResponse != null && pasteboardResponse.isCanShow()) {
            noteShown = true;
            pasteboardResponse = null;
        } else {
            tryShowActivityNote();
        }
    }

    private void tryShowActivityNote() {
        if (stopped || noteLoading || homeView.isErrorDialogShowing()) return;
        // Passes the stored note, which is null until a reply arrives, and noteShown takes the
        // view's answer.
        noteShown = homeView.showActivityNote(activityNote);
    }

    @Override
    public void loadActivityNote() {
        // Resets note state so this resume can show the newly fetched note.
        noteShown = false;
        noteLoading = true;
        activityNote = null;
        addSubscription(request(new HomeActivityNote.HomeActivityNoteRequest(), HomeActivityNote.HomeActivityNoteResponse.class)
                .subscribe(new RxSubscriber() {
                    @Override
                    public void onNext(Object response) {
                        handleActivityNote((HomeActivityNote.HomeActivityNoteResponse) response);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ErrorReporter.report("queryHomeActivityNote", throwable);
                        // On failure no note is kept and nothing is retried until the next
                        // loadActivityNote.
                        noteLoading = false;
                    }

                    public void handleActivityNote(HomeActivityNote.HomeActivityNoteResponse response) {
                        noteLoading = false;
                        // A note taken while the request was in flight wins, and this reply is
                        // discarded.
                        if (noteShown) return;
                        activityNote = response;
                        tryShowActivityNote();
                    }
                }));
    }
}
