/*
 * Main screen. It reads the bottom-navigation description from the raw navigation resource as JSON
 * and stacks the page area above the tab bar. It then opens the first tab's page and starts Baidu
 * location with a listener. It also stores itself in HQCHApplication.mainActivity so other code
 * can reach it.
 */
package cn.cyrenia.ckj10033350;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.mcd.vo.navigation.NavigationTabItemVo;
import cn.cyrenia.mcd.vo.navigation.NavigationTabVo;
import cn.cyrenia.mcd.widget.PageGroup;
import cn.cyrenia.vertify.activity.bottommenu.NavigationTab2;

import com.baidu.location.LocationClient;

import java.util.Scanner;

import unnamed.LocationReceiver;

/**
 * 主界面: 页面区域和底部导航, 启动时记录一次定位
 */
public class Main extends Activity
{
    public LocationClient mLocationClient;

    public PageGroup pageGroup;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        HQCHApplication.mainActivity = this;
        // The "\\A" delimiter matches only at the start of input, so next() returns the whole
        // resource as one string.
        String json = new Scanner(getResources().openRawResource(R.raw.navigation), "UTF-8").useDelimiter("\\A").next();
        NavigationTabVo tabVo = JsonParserDyn.parseJson2Vo(json, NavigationTabVo.class);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        pageGroup = new PageGroup(this, tabVo.getTabItems());
        // Height 0 with weight 1 gives the page area all the height the tab bar leaves.
        root.addView(pageGroup, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(new NavigationTab2(this, tabVo));
        setContentView(root);

        // Needs at least one tab item. The first tab's page id is passed as both the page id and
        // the key.
        NavigationTabItemVo first = tabVo.getTabItems().get(0);
        pageGroup.goNextPage(first.getnPageId(), first.getnPageId(), false, first.getnPageType(), "");

        mLocationClient = new LocationClient(this);
        // The listener is registered before start() so the first location result reaches it.
        mLocationClient.registerLocationListener(new LocationReceiver(this));
        mLocationClient.start();
    }
}
