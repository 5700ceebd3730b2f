/*
 * Shows a novel chapter by chapter as a scrolling list of paragraphs, with a chapter catalog in a
 * side drawer, a font-size bar, toolbars driven by touch gestures and a banner ad. Chapter text
 * comes from createChapterSource, which reads a JSON file cached in the app files directory or
 * else scrapes the chapter page with Jsoup and writes that cache. loadChapter replaces the read
 * list with one chapter. The scroll listener then fetches the neighbouring chapters and records
 * reading history each time the first visible paragraph belongs to a different chapter. The
 * catalog, the neighbour lookups and createChapterSource all index the shared list y.g_3 by the
 * same chapter position; initView fills the catalog from it or, when it is null, hands a
 * NovelReadLoader to y.x0 instead.
 */
package com.jalvenor.poetry.mvvm.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.u.y;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;

import app.ad.NovelReadListType;
import com.tool.kit.base.BaseActivity;
import base.ui.DataCallback;
import base.adapter.RecyclerClickListener;
import app.binding.NovelReadBinding;
import app.ui.item.ChapterListItem;
import app.ui.item.NovelReadItem;
import app.common.SslHelper;
import app.view.callback.NovelChapterNextCallback;
import app.view.callback.NovelChapterPrevCallback;
import app.view.callback.NovelReadCallback;
import app.view.callback.NovelReadLoader;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.jalvenor.poetry.R;
import com.jalvenor.poetry.mvvm.model.bean.NovelDetailsBean;
import com.jalvenor.poetry.mvvm.model.bean.NovelReadBean;
import com.jalvenor.poetry.mvvm.model.bean.dto.NovelHistoryDto;
import com.jalvenor.poetry.mvvm.model.bean.dto.NovelHistoryDtoDao;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NovelReadActivity extends BaseActivity<NovelReadBinding> {

    /**
     * Catalog entry of the chapter whose paragraph is first visible; onScrolled refreshes it.
     */
    public NovelDetailsBean currentBean;
    public ChapterListItem catalogAdapter;
    public NovelReadItem readAdapter;
    /**
     * Href of the chapter onScrolled last handled; neighbour loading and the history update run
     * only when the current chapter's href differs from it.
     */
    public String lastHref = "";
    public LinearLayoutManager catalogLayoutManager;
    public LinearLayoutManager readLayoutManager;
    /**
     * Index into y.g_3 and the catalog; it is set from the intent, from catalog taps and from
     * scrolling.
     */
    public int position;//小说的章节位置
    public GestureDetector gestureDetector;
    /**
     * True while the title and bottom bars sit at translation 0 and the window is not fullscreen;
     * hideToolbars and a centre tap toggle it.
     */
    public boolean barsVisible;
    /**
     * Set true when the font button moves fontLayout up by its own height, and false when
     * showFontBar moves it back to 0; a tap undoes the true state before anything else.
     */
    public boolean fontBarHidden;
    /**
     * Hrefs used to decide whether a neighbour chapter is requested: only a href with no entry is
     * fetched, and loadChapter resets the map to the one chapter it loads.
     */
    public Map<String, Integer> loadedChapters;
    //广告
    public TTNativeExpressAd ad;
    /** Posts the ad reload after a dislike, so that onDestroy can cancel it while pending. */
    public final Handler adHandler = new Handler();

    @Override
    public void onDestroy() {
        // Drops every pending post on adHandler, including a delayed loadAd, so the ad reload does
        // not run after the activity is destroyed.
        adHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void initView() {
        //文章内容列表
        readLayoutManager = new LinearLayoutManager(activity);
        binding.readList.setLayoutManager(readLayoutManager);
        readAdapter = new NovelReadItem(activity);
        binding.readList.setAdapter(readAdapter);
        SslHelper.fitStatusBar(activity, binding.contentLayout);
        //目录列表
        catalogLayoutManager = new LinearLayoutManager(activity);
        binding.catalogList.setLayoutManager(catalogLayoutManager);
        catalogAdapter = new ChapterListItem(activity);
        binding.catalogList.setItemAnimator(null);
        binding.catalogList.setAdapter(catalogAdapter);
        SslHelper.fitStatusBar(activity, binding.titleBar);
        //初始化参数
        barsVisible = true;
        // Read-list gestures: while fontBarHidden is set a tap restores the font bar, otherwise a
        // tap in the centre ninth toggles the bars; a long drag or fast fling hides the bars and
        // restores the font bar.
        gestureDetector = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (fontBarHidden) {
                    showFontBar(NovelReadActivity.this);
                } else {
                    // Centre ninth of the list: for a 900 by 1500 view the tap must fall strictly
                    // between x 300 and 600 and y 500 and 1000; taps outside that box do nothing.
                    float mthird = binding.readList.getWidth() / 3f;
                    float hthird = binding.readList.getHeight() / 3f;
                    float mx = e.getX(), my = e.getY();
                    if (mx > mthird && mx < mthird * 2 && my > hthird && my < hthird * 2) {
                        if (barsVisible) {
                            hideToolbars();
                        } else if (!barsVisible) {
                            binding.titleBar.animate().translationY(0).start();
                            binding.bottomBar.animate().translationY(0).start();
                            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);//去除全屏
                            barsVisible = true;
                        }
                    }
                }
                return super.onSingleTapConfirmed(e);
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Vertical distance since the gesture began, not the per-event delta; past 200 px
                // in either direction the bars hide.
                float my1 = e2.getY() - e1.getY();
                if (Math.abs(my1) > 200) {
                    hideToolbars();
                    showFontBar(NovelReadActivity.this);
                }
                return super.onScroll(e1, e2, distanceX, distanceY);
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Only vertical speed counts; above 2000 px per second the bars hide, as they do
                // for a long drag.
                float my = Math.abs(velocityY);
                if (my > 2000) {
                    hideToolbars();//上下滑动时隐藏
                    showFontBar(NovelReadActivity.this);
                }
                return super.onFling(e1, e2, velocityX, velocityY);
            }
        });
        loadedChapters = new HashMap<>();
        //初始化字体
        SharedPreferences sp = activity.getSharedPreferences("fontSize", Context.MODE_PRIVATE);
        // A stored 0 and a missing value both fall back to 20; the seek bar then spans 0 to 100
        // and its progress is used directly as textScale.
        int fontSize = sp.getInt("fontSize", 0);
        fontSize = fontSize != 0 ? fontSize : 20;
        binding.fontSeekBar.setMax(100);
        binding.fontSeekBar.setProgress(fontSize);
        readAdapter.textScale = fontSize;
        readAdapter.notifyDataSetChanged();
        //加载章节列表
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Bundle.getInt gives 0 when the extra is absent, so reading then starts at the first
            // chapter.
            position = bundle.getInt("position");
        }
        // When the chapter list is already in y.g_3 the catalog is filled and the chapter loads at
        // once; otherwise a NovelReadLoader observable and a NovelReadCallback go to y.x0.
        List<NovelDetailsBean> list = y.g_3;
        if (list != null) {
            catalogAdapter.setData(list);
            loadChapter(position);
        } else {
            Observable novelInfoObservable = Observable.create(new NovelReadLoader(this));
            y.x0(activity, novelInfoObservable, new NovelReadCallback(this));
        }
        loadAd();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_novel_read;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initListener() {
        binding.backButton.setOnClickListener(this);
        //阅读内容列表滚动
        binding.readList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            //RecyclerView滚动状态的改变
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }
            //与RecyclerView滚动过程有关的事件
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Index of the first paragraph at least partly on screen; it is -1 for an empty
                // list, and then nothing is updated.
                int currentPosition = readLayoutManager.findFirstVisibleItemPosition();
                if (currentPosition >= 0) {
                    NovelReadBean bean = (NovelReadBean) readAdapter.getItem(currentPosition);
                    //选中目录高亮
                    position = bean.getPosition();
                    catalogAdapter.selectChapter(position);
                    //变更阅读标题
                    currentBean = (NovelDetailsBean) catalogAdapter.getItem(position);
                    binding.chapterTitle.setText(currentBean.getTitle());
                    // This block runs once per chapter change rather than on every scrolled pixel,
                    // because lastHref records the chapter last handled.
                    if (currentBean != null && !lastHref.equals(currentBean.getHref())) {
                        //加载目录前一个章节
                        int prevPosition = position - 1;
                        if (prevPosition >= 0) {
                            NovelDetailsBean tmp = y.g_3.get(prevPosition);
                            if (loadedChapters.get(tmp.getHref()) == null) {
                                y.x0(activity, createChapterSource(prevPosition), new NovelChapterPrevCallback(NovelReadActivity.this, tmp));
                            }
                        }
                        //加载目录后一个章节
                        int nextPosition = position + 1;
                        if (nextPosition < y.g_3.size()) {
                            NovelDetailsBean tmp = y.g_3.get(nextPosition);
                            if (loadedChapters.get(tmp.getHref()) == null) {
                                y.x0(activity, createChapterSource(nextPosition), new NovelChapterNextCallback(NovelReadActivity.this, tmp));
                            }
                        }
                        lastHref = currentBean.getHref();
                        //更新小说阅读历史
                        NovelHistoryDto novelHistoryDto = y.v0(y.f_4.getHref());
                        if (novelHistoryDto == null) {
                            novelHistoryDto = new NovelHistoryDto();
                            novelHistoryDto.setId(y.f_4.getHref());
                            novelHistoryDto.setInfo(y.f_4);
                            novelHistoryDto.setLast(currentBean.getTitle());
                            novelHistoryDto.setPosition(position);
                            novelHistoryDto.setTime(System.currentTimeMillis());
                            NovelHistoryDtoDao novelHistoryDtoDao = SslHelper.daoSession.getNovelHistoryDtoDao();
                            try {
                                novelHistoryDtoDao.insertOrReplace(novelHistoryDto);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        } else {
                            novelHistoryDto.setLast(currentBean.getTitle());
                            novelHistoryDto.setPosition(position);
                            novelHistoryDto.setTime(System.currentTimeMillis());
                            NovelHistoryDtoDao novelHistoryDtoDao = SslHelper.daoSession.getNovelHistoryDtoDao();
                            try {
                                novelHistoryDtoDao.update(novelHistoryDto);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                }
            }
        });
        //滑动监听
        binding.readList.setOnTouchListener(new View.OnTouchListener() {
            //该方法处理手势事件时返回true
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning the detector's result decides whether the list's own onTouchEvent is
                // skipped for this event.
                return gestureDetector.onTouchEvent(event);
            }
        });
        //抽屉侧滑
        DrawerLayout.DrawerListener drawerListener = new DrawerLayout.DrawerListener() {
            //抽屉滑动
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }
            //打开抽屉
            @Override
            public void onDrawerOpened(View drawerView) {

            }
            //关闭抽屉
            @Override
            public void onDrawerClosed(View drawerView) {
                //抽屉关闭滚动到指定位置
                catalogLayoutManager.scrollToPositionWithOffset(position, 0);
            }
            //抽屉状态改变
            @Override
            public void onDrawerStateChanged(int newState) {
                // Any drawer state change, such as starting a swipe, hides the bars and moves the
                // font bar back to 0.
                hideToolbars();//上下滑动时隐藏
                showFontBar(NovelReadActivity.this);
            }
        };
        binding.drawerLayout.addDrawerListener(drawerListener);
        //目录点击监听
        catalogAdapter.listener = new RecyclerClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object itemBinding, Object item, int position) {
                // closeDrawer animates, so by the time onDrawerClosed scrolls the catalog, the
                // field set below already holds the tapped position.
                binding.drawerLayout.closeDrawer(Gravity.START);
                NovelReadActivity.this.position = position;
                loadChapter(position);
            }
        };
        //修改字体大小
        binding.fontSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The size is applied live while dragging and saved on every change with apply,
                // which writes in the background; initView restores it on the next launch.
                readAdapter.textScale = progress;
                readAdapter.notifyDataSetChanged();
                SharedPreferences sp = activity.getSharedPreferences("fontSize", Context.MODE_PRIVATE);
                SharedPreferences.Editor etr = sp.edit();
                etr.putInt("fontSize", progress);
                etr.apply();
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        //字体
        binding.bottomFont.setOnClickListener(this);
        //目录
        binding.bottomCatalog.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //标题返回按钮
            case R.id.iv_back_off:
                finish();
                break;
            //字体设置
            case R.id.ll_bottom_font:
                hideToolbars();
                if (!fontBarHidden) {
                    // Moves the font panel up by its own height; the flag stops the move from
                    // repeating, and showFontBar reverses it.
                    binding.fontLayout.animate().translationY(-binding.fontLayout.getHeight()).start();
                    fontBarHidden = true;
                }
                break;
            //目录按钮
            case R.id.ll_bottom_catalog: {
                binding.drawerLayout.openDrawer(Gravity.START);
                break;
            }
            default:
                break;
        }
    }

    //隐藏工具栏
    public final void hideToolbars() {
        if (barsVisible) {
            // Slides the title bar up and the bottom bar down by their own heights and enters
            // fullscreen; the barsVisible check makes repeated calls do nothing.
            binding.titleBar.animate().translationY(-binding.titleBar.getHeight()).start();
            binding.bottomBar.animate().translationY(binding.bottomBar.getHeight()).start();
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            barsVisible = false;
        }
    }

    public final void loadChapter(int position) {
        // Replaces the whole read list with one chapter and drops any neighbours loaded so far;
        // onError is empty, so a failed load leaves the current text on screen.
        NovelDetailsBean novel = y.g_3.get(position);
        y.x0(activity, createChapterSource(position), new DataCallback() {
            @Override
            public void onSuccess(Object result) {
                List list = (List) result;
                // The map is reset to match the list, which now holds only this chapter, so
                // onScrolled fetches its neighbours again.
                loadedChapters.clear();
                loadedChapters.put(novel.getHref(), 0);
                //加载章节内容
                readAdapter.dataList.clear();
                readAdapter.dataList.addAll(list);
                readAdapter.notifyDataSetChanged();
                //设置阅读进度
                catalogAdapter.selectChapter(position);
                // The read list goes back to its top, the catalog puts this chapter at its top.
                readLayoutManager.scrollToPosition(0);
                catalogLayoutManager.scrollToPositionWithOffset(position, 0);
            }

            @Override
            public void onError(Throwable err) {
            }
        });
    }

    /**
     * Nothing is read or downloaded until the observable is subscribed, and each subscription
     * repeats the cache check for the captured chapter.
     */
    public final Observable<List<NovelReadBean>> createChapterSource(int position) {
        NovelDetailsBean novel = y.g_3.get(position);
        return Observable.create(new ObservableOnSubscribe<List<NovelReadBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<NovelReadBean>> emitter) throws Exception {
                //读取本地缓存的章节内容
                File file = new File(activity.getFilesDir().getAbsolutePath() + "/" + novel.getHref().replace("/", ""));
                List<NovelReadBean> tmp = null;
                if (file.exists()) {
                    String json = null;
                    try {
                        StringBuilder builder = new StringBuilder();
                        BufferedReader reader = new BufferedReader(new FileReader(file.getAbsolutePath()));
                        String line;
                        // readLine drops line breaks, but the JSON written below is one line, so
                        // joining the lines loses nothing.
                        while ((line = reader.readLine()) != null) {
                            builder.append(line);
                        }
                        reader.close();
                        json = builder.toString();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                    try {
                        tmp = new Gson().fromJson(json, new NovelReadListType().getType());
                    } catch (JsonParseException e1) {
                        // A cache cut short or malformed is downloaded again and overwritten.
                        e1.printStackTrace();
                    }
                }
                // A cached list is emitted as it is, already framed with its title rows.
                if (tmp != null) {
                    emitter.onNext(tmp);
                } else {
                    List<NovelReadBean> list = new ArrayList<>();
                    try {
                        // Only TextNode nodes under the first match of the div[id=nr1] selector
                        // become paragraphs, each of type 0 and tagged with this chapter position.
                        for (Node tmpn : Jsoup.connect("https://m.biquge.com/" + novel.getHref()).get().select("div[id=nr1]").get(0).childNodes()) {
                            if (tmpn instanceof TextNode) {
                                String str = ((TextNode) tmpn).text();
                                // One fixed filler string is skipped instead of becoming a
                                // paragraph.
                                if (!str.equals("　　;")) {
                                    list.add(new NovelReadBean(str, 0, position));
                                }
                            }
                        }
                    } catch (IOException e1) {
                        // A network or parse failure leaves the list empty, which is reported as
                        // an error below rather than cached.
                        e1.printStackTrace();
                    }
                    // The paragraphs get a frame of blank, title row of type 1, blank, paragraphs,
                    // then blank, so three paragraphs give seven items. The inserts at index 0 run
                    // in reverse order so that the title ends up second.
                    if (list.size() > 0) {
                        list.add(0, new NovelReadBean("", 0, position));
                        list.add(0, new NovelReadBean(novel.getTitle(), 1, position));
                        list.add(0, new NovelReadBean("", 0, position));
                        list.add(new NovelReadBean("", 0, position));
                        //缓存章节内容到本地
                        String dirPath = activity.getFilesDir().getAbsolutePath();
                        String fileName = "/" + novel.getHref().replace("/", "");
                        // The framed list is what gets serialised, so a later cache hit returns
                        // the same layout.
                        String content = new Gson().toJson(list);
                        File cacheFile = null;
                        if (dirPath != null && fileName != null) {
                            try {
                                File dir = new File(dirPath);
                                if (dir.exists() || dir.mkdirs()) {
                                    File target = new File(dirPath + fileName);
                                    if (target.exists() || target.createNewFile()) {
                                        cacheFile = target;
                                    }
                                }
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                        try {
                            if (cacheFile != null) {
                                // Append is false, so any older or broken cache is truncated
                                // before writing.
                                FileOutputStream stream = new FileOutputStream(cacheFile, false);
                                stream.write(content.getBytes());
                                stream.close();
                            }
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                        // The fresh list is emitted even if caching failed; each caching error is
                        // only printed.
                        emitter.onNext(list);
                    } else {
                        // An empty scrape is reported as failure with a bare Throwable, which
                        // loadChapter's empty onError ignores.
                        emitter.onError(new Throwable());
                    }
                }
                emitter.onComplete();
            }
        });
    }

    public final void loadAd() {
        // The ad height is the value from y.u0 scaled by 90/600 and truncated: for example, 1080
        // gives 162.
        int sh = (int) (y.u0(activity, y.c_4) / 600f * 90);
        y.f0(activity, "YOUR_AD_CODE_ID", sh, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
            }
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // Only the first returned ad is used; an empty list leaves the container as it
                // was.
                if (list.size() > 0) {
                    ad = list.get(0);
                    ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int i) {
                        }
                        @Override
                        public void onAdShow(View view, int i) {
                        }
                        @Override
                        public void onRenderFail(View view, String s, int i) {
                        }
                        @Override
                        public void onRenderSuccess(View view, float v, float v1) {
                            // Clearing the container first keeps a single rendered ad in it across
                            // reloads.
                            binding.adContainer.removeAllViews();
                            binding.adContainer.addView(view);
                        }
                    });
                    ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                        @Override
                        public void onSelected(int i, String s) {
                            // After a dislike the ad is removed and a new one is requested 10
                            // seconds later through adHandler, which onDestroy clears.
                            binding.adContainer.removeAllViews();
                            Handler hand = adHandler;
                            hand.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loadAd();
                                }
                            },10000);
                        }
                        @Override
                        public void onCancel() {
                        }
                        @Override
                        public void onRefuse() {
                        }
                    });
                    // Rendering starts only after both listeners are attached, so onRenderSuccess
                    // is in place to insert the view.
                    ad.render();
                }
            }
        });
    }

    /**
     * Puts the font panel back at translation 0 and clears fontBarHidden; it does nothing when the
     * flag is already clear.
     */
    public static void showFontBar(NovelReadActivity readActivity) {
        if (readActivity.fontBarHidden) {
            readActivity.binding.fontLayout.animate().translationY(0).start();
            readActivity.fontBarHidden = false;
        }
    }

}
