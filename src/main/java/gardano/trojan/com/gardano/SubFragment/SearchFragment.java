/*
 * Runs a search screen with four panels, of which showPanel makes one list visible at a time:
 * popular keywords, recent keywords, a movie grid and a product list. Each panel has its own page,
 * first-load, busy and end-reached fields, which are package-visible, so the scroll-listener
 * objects built with this fragment can reach them. A load method shows its panel, records
 * searchType and sends a GET. onSuccess routes the reply by endpoint, and for the shared
 * search-list endpoint by searchType, either building a new response wrapper and adapter or
 * parsing more rows into the existing one. onToggleSelected resets a panel to page 0 before its
 * first request.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.android.volley.VolleyError;

import java.util.HashMap;

import gardano.trojan.com.gardano.Base.BaseFragment;
import gardano.trojan.com.gardano.Base.BaseFragmentActivity;
import gardano.trojan.com.gardano.Http.ApiUrls.ApiEndpoint;
import gardano.trojan.com.gardano.Http.ParamKeys;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.Util.CommonUtils;
import gardano.trojan.com.gardano.Util.MessageHelper;
import gardano.trojan.com.gardano.model.PersonInfo;
import gardano.trojan.com.gardano.session.AppPrefs;
import gardano.trojan.com.gardano.response.BaseResponse2;
import gardano.trojan.com.gardano.response.BaseResponse3;
import gardano.trojan.com.gardano.response.KeywordResponse;
import gardano.trojan.com.gardano.response.ProductSearchResponse;
import gardano.trojan.com.gardano.response.VideoSearchResponse;

import static gardano.trojan.com.gardano.Http.ApiUrls.ApiEndpoint.API_KEYWORD_DELETE;
import static gardano.trojan.com.gardano.Http.ApiUrls.ApiEndpoint.API_SEARCH_KEYWORD;
import static gardano.trojan.com.gardano.Http.ApiUrls.ApiEndpoint.API_SEARCH_KEYWORD_RECENT;
import static gardano.trojan.com.gardano.Http.ApiUrls.ApiEndpoint.API_SEARCH_LIST;

public class SearchFragment extends BaseFragment {



    //----------------- view binding starts -----------------------
    @Bind(R.id.et_search_actionbar)
    EditText mEtSearch;
    @Bind(R.id.lv_search)
    ListView mLvSearch;
    @Bind(R.id.lv_search_recent)
    ListView mLvSearchRecent;
    @Bind(R.id.gv_content)
    GridView GvContent;
    @Bind(R.id.lv_search_product)
    ListView mLvProduct;
    @Bind(R.id.ll_search_top)
    LinearLayout LlSearchTop;
    @Bind(R.id.ll_search_top_type)
    LinearLayout LlSearchType;
    @Bind(R.id.ll_search_top_popular)
    LinearLayout LlPopular;
    @Bind(R.id.tb_popural)
    ToggleButton TbPopural;
    @Bind(R.id.tb_recent)
    ToggleButton TbRecent;
    @Bind(R.id.rd_movie)
    ToggleButton RdMovie;
    @Bind(R.id.rd_product)
    ToggleButton RdProduct;
    //----------------- view binding ends -------------------------

    boolean popularFirstLoad = true;
    /**
     * popularFirstLoad tells onSuccess whether to build a new KeywordResponse or to parse into the
     * existing one; popularLoaded is set on every popular reply, whether it succeeded or not. The
     * recent, grid and product pairs below work the same way.
     */
    boolean popularLoaded = false;

    boolean recentFirstLoad = true;
    boolean recentLoaded = false;

    boolean gridFirstLoad = true;
    boolean gridLoaded = false;

    boolean productFirstLoad = true;
    boolean productLoaded = false;

    /**
     * Holds the list panel the last loadX call targeted; onSuccess needs it because loadMovies and
     * loadProducts both use API_SEARCH_LIST, so the endpoint alone cannot tell a grid reply from a
     * product reply.
     */
    private int searchType;

    /**
     * Panel identifiers passed to showPanel and stored in searchType; any other value makes
     * showPanel change nothing.
     */
    private final int typePopular = 1;
    private final int typeGrid = 2;
    private final int typeProduct = 3;
    private final int typeRecent = 4;
    /**
     * Response wrappers that also own the list adapters; each is null until the first reply for
     * its panel, and later pages are parsed into the same object before its adapter is notified.
     */
    KeywordResponse popularAdapter = null;
    KeywordResponse recentAdapter = null;

    private BaseResponse2 extraAdapter = null;

    private ProductSearchResponse productAdapter = null;
    VideoSearchResponse gridAdapter = null;

    // item click listener ---------------------
    private AdapterView.OnItemClickListener searchItemListener = new SearchHistoryItemClickListener(this);
    /**
     * These listener objects are created with the fragment, before any view exists, and are
     * attached only after ButterKnife has bound the lists in onCreateView.
     */
    private AdapterView.OnItemClickListener recentItemListener = new SearchSuggestItemClickListener(this);
    private AdapterView.OnItemClickListener gridItemListener = new SearchResultItemClickListener(this);
    // item click listener -------------------

    // tab popular -------------------
    boolean popularBusy = false;
    /**
     * Paging state for the popular list: onToggleSelected resets the page to 0 and clears
     * popularEndReached, and onSuccess sets popularEndReached when a later page comes back empty
     * or with status 15. The recent, grid and product blocks below follow the same scheme.
     */
    boolean popularEndReached = false;
    int popularPage = 0;
    private AbsListView.OnScrollListener searchScrollListener = new SearchMovieScrollListener(this);
    // tab popular -------------------

    // tab recent -------------------
    boolean recentBusy = false;
    boolean recentEndReached = false;
    int recentPage = 0;
    private AbsListView.OnScrollListener recentScrollListener = new SearchSeriesScrollListener(this);
    // tab recent -------------------

    // tab grid -------------------
    boolean gridBusy = false;
    boolean gridEndReached = false;
    int gridPage = 0;
    private AbsListView.OnScrollListener gridScrollListener = new SearchLoadMoreScrollListener(this);

    // tab grid -------------------

    // tab product -------------------
    boolean productBusy = false;
    boolean productEndReached = false;
    int productPage = 0;
    private AbsListView.OnScrollListener productScrollListener = new SearchPageScrollListener(this);
    // tab product -------------------

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // set view to the layout
        mView = inflater.inflate(R.layout.search, null);

        setLockScreen();

        // bind view to the current fragment
        ButterKnife.bind(this, mView);

        // Listener setup has to follow ButterKnife.bind, since before it the list and search-box
        // fields are still null.
        setItemClickListeners();

        setSearchActionListener();
        setScrollListeners();

        // Passing TbPopural selects the popular tab and fetches its page 0, so the screen opens on
        // popular keywords.
        onToggleSelected(TbPopural);

        return mView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        //receive result from order fragment
        if (requestCode == FRAG_ORDER) {
            // FRAG_ORDER is the request code used by onItemClick; a RESULT_OK from that screen
            // also closes the host activity, and the getActivity check skips this once the
            // fragment is detached.
            if (resultCode == Activity.RESULT_OK && getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    // load data for popular keywords
    void loadPopular(int page) {

        // The panel is switched before the request goes out; the page number is sent as a decimal
        // string, so page 2 becomes "2".
        showPanel(typePopular);
        // set request params
        HashMap<String, String> map = new HashMap<String, String>();
        // set current page
        map.put(ParamKeys.offsetKey5, page + "");

        searchType = typePopular;

        // send request to server
        GET(this, API_SEARCH_KEYWORD, map);
    }

    /**
     * Same as loadPopular but against the recent-keywords endpoint; onToggleSelected calls it only
     * for a logged-in user.
     */
    void loadRecent(int page) {

        showPanel(typeRecent);
        // set request params
        HashMap<String, String> map = new HashMap<String, String>();
        // set current page
        map.put(ParamKeys.offsetKey5, page + "");

        searchType = typeRecent;

        // send request to server
        GET(this, API_SEARCH_KEYWORD_RECENT, map);
    }

    /**
     * Searches with the text currently in mEtSearch, URL-encoded by CommonUtils, under category
     * "C". loadProducts differs only in sending "P" and in the panel and searchType it sets.
     * Nothing checks for an empty box, so an empty search still sends a request.
     */
    final void loadMovies(int page) {

        showPanel(typeGrid);
        // set request params
        HashMap<String, String> map = new HashMap<String, String>();
        // set current page
        map.put(ParamKeys.offsetKey5, page + "");
        // set category
        map.put(ParamKeys.videoRatingCategoryKey, "C");
        // set keywords

        map.put(ParamKeys.keywordsKey, CommonUtils.urlEncode(mEtSearch.getText().toString()));

        searchType = typeGrid;

        // send request to server
        GET(this, API_SEARCH_LIST, map);

    }

    final void loadProducts(int page) {

        showPanel(typeProduct);
        // set request params
        HashMap<String, String> map = new HashMap<String, String>();
        // set current page
        map.put(ParamKeys.offsetKey5, page + "");
        // set category
        map.put(ParamKeys.videoRatingCategoryKey, "P");
        // set keywords

        map.put(ParamKeys.keywordsKey, CommonUtils.urlEncode(mEtSearch.getText().toString()));

        searchType = typeProduct;

        // send request to server
        GET(this, API_SEARCH_LIST, map);

    }

    /**
     * The argument is sent as-is under searchKeywordIdxKey; on a successful reply, onSuccess
     * reloads the recent list from page 0.
     */
    public void deleteKeyword(String keyword) {
        // set request params
        HashMap<String, String> map = new HashMap<String, String>();
        map.put(ParamKeys.searchKeywordIdxKey, keyword);

        // send request to server to delete
        DELETE(this, API_KEYWORD_DELETE, map);
    }

    private void setItemClickListeners() {

        mLvSearch.setOnItemClickListener(searchItemListener);
        mLvSearchRecent.setOnItemClickListener(recentItemListener);
        GvContent.setOnItemClickListener(gridItemListener);
    }

    /**
     * Every list panel, including the product list, gets its own scroll listener instance.
     */
    private void setScrollListeners() {
        mLvSearch.setOnScrollListener(searchScrollListener);
        mLvSearchRecent.setOnScrollListener(recentScrollListener);
        GvContent.setOnScrollListener(gridScrollListener);
        mLvProduct.setOnScrollListener(productScrollListener);
    }

    /**
     * set action listener for search box
     */
    private void setSearchActionListener() {
        mEtSearch.setOnEditorActionListener(new SearchEditorActionListener(this));
    }

    /**
     * Each branch makes exactly one of the four content views VISIBLE. Grid and product hide
     * LlSearchTop and LlPopular, while popular and recent show both, and LlSearchType is GONE in
     * every branch. For example, showPanel(typeRecent) shows mLvSearchRecent plus the two top
     * containers.
     */
    private void showPanel(int panelType) {

        if (panelType == typeGrid) {

            mLvSearch.setVisibility(View.GONE);
            mLvSearchRecent.setVisibility(View.GONE);
            GvContent.setVisibility(View.VISIBLE);
            mLvProduct.setVisibility(View.GONE);
            LlPopular.setVisibility(View.GONE);
            LlSearchType.setVisibility(View.GONE);
            LlSearchTop.setVisibility(View.GONE);
        } else if (panelType == typeProduct) {

            mLvSearch.setVisibility(View.GONE);
            mLvSearchRecent.setVisibility(View.GONE);
            GvContent.setVisibility(View.GONE);
            mLvProduct.setVisibility(View.VISIBLE);
            LlPopular.setVisibility(View.GONE);
            LlSearchType.setVisibility(View.GONE);
            LlSearchTop.setVisibility(View.GONE);
        } else if (panelType == typePopular) {

            mLvSearch.setVisibility(View.VISIBLE);
            mLvSearchRecent.setVisibility(View.GONE);
            GvContent.setVisibility(View.GONE);
            mLvProduct.setVisibility(View.GONE);
            LlPopular.setVisibility(View.VISIBLE);
            LlSearchType.setVisibility(View.GONE);
            LlSearchTop.setVisibility(View.VISIBLE);

        } else if (panelType == typeRecent) {

            mLvSearch.setVisibility(View.GONE);
            mLvSearchRecent.setVisibility(View.VISIBLE);
            GvContent.setVisibility(View.GONE);
            mLvProduct.setVisibility(View.GONE);
            LlPopular.setVisibility(View.VISIBLE);
            LlSearchType.setVisibility(View.GONE);
            LlSearchTop.setVisibility(View.VISIBLE);

        }

    }


    /**
     * The ButterKnife binder routes six ids here. The two action-bar containers open the side menu
     * or finish the activity, each skipped once the fragment is detached; the four toggles go to
     * onToggleSelected.
     */
    @OnClick({R.id.ll_search_actionbar_left, R.id.ll_search_actionbar_right, R.id.tb_popural, R.id.tb_recent, R.id.rd_movie, R.id.rd_product})
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.ll_search_actionbar_left:
                // open left navigation
                if (getActivity() != null) openLeftSlide(getActivity());
                break;
            case R.id.ll_search_actionbar_right:
                // close the activity
                if (getActivity() != null) getActivity().finish();
                break;

            case R.id.tb_popural:
            case R.id.tb_recent:
            case R.id.rd_movie:
            case R.id.rd_product:
                onToggleSelected(view);
                break;

            default:
                break;
        }
    }

    /**
     * A ToggleButton flips its own checked state on click, so each branch sets both buttons of its
     * pair explicitly; otherwise tapping an already-checked TbPopural would leave it unchecked.
     * Each branch then resets that panel's page to 0 and marks its next reply as a first load, so
     * onSuccess builds a fresh adapter. It also clears the end flag and requests page 0.
     */
    void onToggleSelected(View view) {
        if (view instanceof ToggleButton) {

            if (view.getId() == R.id.rd_movie) {

                RdMovie.setChecked(true);
                RdProduct.setChecked(false);

                gridPage = 0;
                gridFirstLoad = true;
                gridEndReached = false;
                loadMovies(0);
            } else if (view.getId() == R.id.rd_product) {

                RdMovie.setChecked(false);
                RdProduct.setChecked(true);

                productPage = 0;
                productFirstLoad = true;
                productEndReached = false;
                loadProducts(0);

            } else if (view.getId() == R.id.tb_popural) {

                TbPopural.setChecked(true);
                TbRecent.setChecked(false);

                popularPage = 0;
                popularFirstLoad = true;
                popularEndReached = false;
                loadPopular(0);

            } else if (view.getId() == R.id.tb_recent) {

                // Recent keywords need a logged-in user. Without one, the tabs are forced back to
                // popular, the popular list is left as it is, and the host activity is started
                // with fragment_key 16 under FRAG_LOGIN; onActivityResult here acts only on
                // FRAG_ORDER.
                if (!AppPrefs.isLoggedIn()) {

                    TbPopural.setChecked(true);
                    TbRecent.setChecked(false);

                    Intent loginIntent = new Intent(getActivity(), BaseFragmentActivity.class);
                    loginIntent.putExtra("fragment_key", 16);
                    startActivityForResult(loginIntent, FRAG_LOGIN);

                } else {

                    TbPopural.setChecked(false);
                    TbRecent.setChecked(true);

                    recentPage = 0;
                    recentFirstLoad = true;
                    recentEndReached = false;
                    loadRecent(0);
                }
            }
        }
    }

    // ----------------------------- network response listeners start
    // -------------------------------------------
    @Override
    public void onSuccess(String response, ApiEndpoint endPoint) {
        // The base class handles the reply first; everything below runs only while the fragment is
        // attached, since the wrappers are built with getActivity().
        super.onSuccess(response, endPoint);

        if (getActivity() != null) {

            // show error message
            MessageHelper.showToastWithCallback(this, response, endPoint);

            // On a first load, a new KeywordResponse is built (mode 1 here, 2 for recent), and its
            // adapter is set on the list only when the reply succeeded and an adapter exists. On
            // later pages, the reply is parsed into the existing wrapper and the adapter is
            // notified; a page with a count of 0 marks the end.
            if (endPoint == API_SEARCH_KEYWORD) {

                // set popular keywords loaded
                popularLoaded = true;

                if (popularFirstLoad == true) {

                    popularAdapter = new KeywordResponse(this, getActivity(), response, 1);

                    if (popularAdapter.isSuccess()) {

                        if (popularAdapter.getKeywordAdapter() != null) {
                            mLvSearch.setAdapter(popularAdapter.getKeywordAdapter());
                        }
                    }
                } else {
                    popularAdapter.parseKeywords(response);

                    if (popularAdapter != null) {

                        if (popularAdapter.isSuccess()) {

                            // refresh list
                            popularAdapter.getKeywordAdapter().notifyDataSetChanged();

                            // set list end
                            popularEndReached = popularAdapter.getCount() == 0;

                        } else {

                            // Any failure other than status 15 leaves popularEndReached unchanged.
                            if (popularAdapter.getStatus() == 15) {

                                // means end of list
                                popularEndReached = true;
                            }
                        }

                    }
                }
            } else if (endPoint == API_SEARCH_KEYWORD_RECENT) {

                // set recent keywords loaded
                recentLoaded = true;

                // Mirrors the popular branch, writing into mLvSearchRecent and the recent flags.
                if (recentFirstLoad == true) {

                    recentAdapter = new KeywordResponse(this, getActivity(), response, 2);

                    if (recentAdapter.isSuccess()) {

                        if (recentAdapter.getKeywordAdapter() != null) {
                            mLvSearchRecent.setAdapter(recentAdapter.getKeywordAdapter());
                        }
                    }
                } else {
                    recentAdapter.parseKeywords(response);

                    if (recentAdapter != null) {

                        if (recentAdapter.isSuccess()) {

                            // refresh list
                            recentAdapter.getKeywordAdapter().notifyDataSetChanged();

                            // set list end
                            recentEndReached = recentAdapter.getCount() == 0;

                        } else {

                            if (recentAdapter.getStatus() == 15) {

                                // means end of list
                                recentEndReached = true;
                            }
                        }

                    }
                }
            } else if (endPoint == API_SEARCH_LIST) {

                // Both search panels share this endpoint, so the reply goes to whichever panel the
                // most recent loadMovies or loadProducts call selected.
                if (searchType == typeGrid) {

                    // set list loaded
                    gridLoaded = true;

                    if (gridFirstLoad == true) {

                        gridAdapter = new VideoSearchResponse(getActivity(), response);

                        if (gridAdapter.getSuccess()) {

                            if (gridAdapter.getGridAdapter() != null) {
                                GvContent.setAdapter(gridAdapter.getGridAdapter());
                            }
                        }
                    } else {
                        // The grid detects its end with getEmpty() rather than a count of 0.
                        gridAdapter.parseSearch(response);

                        if (gridAdapter != null) {

                            if (gridAdapter.getSuccess()) {

                                // refresh list
                                gridAdapter.getGridAdapter().notifyDataSetChanged();

                                // set list end
                                gridEndReached = gridAdapter.getEmpty();

                            } else {

                                if (gridAdapter.getStatus() == 15) {

                                    // means end of list
                                    gridEndReached = true;
                                }
                            }

                        }
                    }

                } else if (searchType == typeProduct) {

                    // Same first-load and append scheme as the grid, using the product list and
                    // getCount() for the end check.
                    productLoaded = true;

                    if (productFirstLoad == true) {

                        // create adapter
                        productAdapter = new ProductSearchResponse(getActivity(), response);

                        if (productAdapter.getSuccess()) {

                            if (productAdapter.getProductAdapter() != null) {
                                mLvProduct.setAdapter(productAdapter.getProductAdapter());
                            }

                        }

                    } else {
                        productAdapter.parseProducts(response);

                        if (productAdapter != null) {

                            if (productAdapter.getSuccess()) {

                                // refresh list
                                productAdapter.getProductAdapter().notifyDataSetChanged();

                                // set list end
                                productEndReached = productAdapter.getCount() == 0;

                            } else {

                                if (productAdapter.getStatus() == 15) {

                                    // means end of list
                                    productEndReached = true;
                                }
                            }

                        }
                    }

                }
            }else if(endPoint == API_KEYWORD_DELETE){

              BaseResponse3  mVideo = new BaseResponse3(response);

                // A successful delete re-runs the recent-tab selection, which resets paging and
                // reloads the recent list from page 0 with a fresh adapter.
                if(mVideo.isSuccess()) {
                    onToggleSelected(TbRecent);
                }
            }
        }
    }

    @Override
    public void onError(VolleyError error, ApiEndpoint endPoint) {
        // Errors only produce a message; no panel flags or adapters change.
        super.onError(error, endPoint);

        if (getActivity() != null) {

            // show error message
            MessageHelper.showVolleyInfo(this, error, endPoint);

        }
    }

    // ----------------------------- network response listeners end
    // ------------------------------------------

    @Override
    public void onDestroy() {
        // Hides the soft keyboard that the search box may have opened.
        super.onDestroy();


        // hide soft keyboard --------------------
        CommonUtils.hideKeyboard(getActivity(), mEtSearch);
    }



    /**
     * Opens the detail screen for the tapped product. The row's PersonInfo comes straight from the
     * product adapter's list at the clicked position, so productAdapter must already have been
     * built by a product reply. The screen is started with FRAG_ORDER, so a RESULT_OK reply closes
     * this activity in onActivityResult.
     */
    @OnItemClick(R.id.lv_search_product)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Intent detailIntent = null;

        switch (parent.getId()) {

            case R.id.lv_search_product:

                detailIntent = new Intent(getActivity(), BaseFragmentActivity.class);

                // get data
                PersonInfo info = (PersonInfo) productAdapter.getProductAdapter().getProducts().get(position);

                // Only an unverified item gets fragment_key 2 and its idx; a verified one still
                // starts BaseFragmentActivity, with no extras.
                if (!info.isVerified()) {

                    // set detail fragment
                    detailIntent.putExtra("fragment_key", 2);
                    // set idx parameter
                    detailIntent.putExtra("bundle_product_idx", info.getIdx());

                }
                break;

            default:
                break;
        }

        // move to detail fragment
        startActivityForResult(detailIntent, FRAG_ORDER);
    }

}
