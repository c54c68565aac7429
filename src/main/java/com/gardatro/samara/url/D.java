/*
 * Central table of item type codes and server addresses. Static helpers turn a local type code
 * (TYPE_VIEW through TYPE_HOLIDAY) into the web-service URL, image folder, share text or list
 * header for that type. APP_ID is sent as cityid and APP_SIZE as pagesize wherever the builders
 * add those parameters, so changing either constant changes every such request. Dining, food and
 * holiday items use the RFood endpoints, as do traffic lists, and a did parameter tells them
 * apart; the other types each name their own service method. The shown methods only read the
 * static fields, and the layout helpers read screen size through App.mContext.
 */
package com.gardatro.samara.url;

import android.content.Context;
import android.text.TextUtils;

import com.gardatro.samara.R;
import com.gardatro.samara.activity.App;
import com.gardatro.samara.util.UtilScreen;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class D
{
    /**
     * City id sent as the cityid query parameter by the builders below; it is also baked into the
     * constant URLs when the class loads.
     */
    public static final int APP_ID = 7;
    /**
     * Page size sent as pagesize in every paged request built here, such as getRimTypeUri,
     * getSearchUrl and getAllImg.
     */
    public static final int APP_SIZE = 10;
    public static final int level = 12;
    public static final int login = 2;
    /**
     * Local item type codes used as switch keys throughout this class. They are not the codes
     * SetGoTo expects, which is why setWantGo converts them.
     */
    public static final int TYPE_VIEW = 1;//景点
    public static final int TYPE_DINING = 2;//餐厅
    public static final int TYPE_Line = 3;//线路
    public static final int TYPE_FOOD = 4;//美食
    public static final int TYPE_ENTERTAIN = 5;//娱乐
    public static final int TYPE_HOTEL = 6;// GetHotelList//酒店
    public static final int TYPE_SHOP = 7;//购物
    public static final int TYPE_TRAFFIC = 8;//交通
    public static final int TYPE_HOLIDAY = 9;//节日

    /**
     * Entertainment images chosen by position in getYuImg; valid positions are 0 to 5.
     */
    private static int[] yuleImgs = {
            R.drawable.yule_01,
            R.drawable.yule_02,
            R.drawable.yule_03,
            R.drawable.yule_04,
            R.drawable.yule_05,
            R.drawable.yule_06};
    /**
     * Transport images chosen by getTrafficImg, which cycles through these five entries.
     */
    private static int[] trafficImg = {
            R.drawable.train_03,
            R.drawable.train_05,
            R.drawable.train_04,
            R.drawable.train_02,
            R.drawable.train_01};
    /**
     * Star-rating drawables for one to five stars, looked up by getStar.
     */
    private static int[] stars = {
            R.drawable.star_1,
            R.drawable.star_2,
            R.drawable.star_3,
            R.drawable.star_4,
            R.drawable.star_5};


    public static final String URL_T = "https://gl.tourguide.example";
    public static final String URL_GL = "https://gl.tourguide.example";
    public static final String URL_WWW = "https://www.tourguide.example";
    /**
     * getHeadStr also uses this URL string as the key it passes to App.getString to fetch the
     * comma-separated counts it splits.
     */
    public static final String URL_COUNT = URL_GL + "/WebService.asmx/GetCount?cityid=" + APP_ID;
    public static final String URL_TOP = "http://gl.tourguide.example" + "/WebService.asmx/GetIsTop?cityid=" + APP_ID;
    /**
     * The appname value here is already percent-encoded, unlike the plain appname in URL_APP_NUM
     * and URL_APP_TYPE.
     */
    public static final String URL_ADVERT = URL_GL + "/VoteService.asmx/GetAppFigure2?appname=%E8%90%A8%E9%A9%AC%E6%8B%89%E6%97%85%E6%B8%B8%E6%94%BB%E7%95%A5";

    /**
     * Folder prefix for advert images; callers append the file name.
     */
    public static final String URL_ADVERT_IMG = URL_GL + "/appweb/upload/Figure/";
    public static final String URL_APP_NUM = URL_GL + "/ListServiceg.asmx/getTopAppscount?appname=萨马拉旅游攻略";
    public static final String URL_APP_TYPE = URL_GL + "/ListServiceg.asmx/getAppsList?appname=萨马拉旅游攻略";


    /**
     * @return 屏幕宽度减去 40dp 边距
     */
    public static int getWidth()
    {
        // The 40dp margin is converted to pixels for the current density before subtracting, so
        // the result is in pixels like the screen width.
        return UtilScreen.getScreenWidth(App.mContext) - UtilScreen.dp2px(App.mContext, 40);
    }

    /**
     * @return 按 1152:648 比例得到的高
     */
    public static int getHeight()
    {
        // Integer arithmetic keeps a 16:9 ratio and truncates: a width of 1000 px gives 1000 * 648
        // / 1152 = 562. Multiplying first keeps integer division from wiping out the ratio.
        return D.getWidth() * 648 / 1152;
    }


    /**
     * Returns the localized share text for a type code. Any code without a case falls back to the
     * scenic text set on the first line.
     */
    public static String getShareContent(Context mContext, int typeId)
    {
        int id = R.string.share_content_scenic;
        switch (typeId)
        {
            case TYPE_DINING:
                id = R.string.share_content_dining;
                break;
            case TYPE_VIEW:
                id = R.string.share_content_scenic;
                break;
            case TYPE_Line:
                id = R.string.share_content_line;
                break;
            case TYPE_ENTERTAIN:
                id = R.string.share_content_entertainment;
                break;
            case TYPE_FOOD:
                id = R.string.share_content_food;
                break;
            case TYPE_HOTEL:
                id = R.string.share_content_hotel;
                break;
            case TYPE_SHOP:
                id = R.string.share_content_shop;
                break;
            case TYPE_TRAFFIC:
                id = R.string.share_content_traffic;
                break;
            case TYPE_HOLIDAY:
                id = R.string.share_content_holiday;
                break;

        }
        return mContext.getString(id);
    }

    /**
     * Builds a list header of a title followed by the item count in parentheses, reading the
     * counts from the string App.getString returns for URL_COUNT. Returns null when that string is
     * null or empty, and an empty string for a type code with no case below.
     */
    public static String getHeadStr(int typeId)
    {
        String count = App.getString(URL_COUNT);
        String headStr = null;
        if (!TextUtils.isEmpty(count))
        {
            // Count positions are fixed: 0 line, 1 scenic, 2 hotel, 3 dining and food, 4 shopping,
            // 5 entertainment, 6 traffic, 7 holiday. For "4,12,9,6,3,2,1,5" and TYPE_VIEW, the
            // header is the scenic title followed by (12). A string with fewer fields than the
            // index a type needs makes get throw IndexOutOfBoundsException.
            List<String> strs = new ArrayList<>(Arrays.asList(count.split(",")));
            headStr = "";
            switch (typeId)
            {

                case TYPE_VIEW:
                    headStr = "热门景点" + "(" + strs.get(1) + ")";
                    break;
                // Dining and food share one header and one count, taken from position 3.
                case TYPE_DINING:
                case TYPE_FOOD:
                    headStr = App.mContext.getResources().getString(R.string.dining) + "(" + strs.get(3) + ")";
                    break;
                case TYPE_Line:
                    headStr = "精选线路" + "(" + strs.get(0) + ")";
                    break;
                case TYPE_ENTERTAIN:
                    headStr = App.mContext.getResources().getString(R.string.food) + "(" + strs.get(5) + ")";
                    break;
                case TYPE_HOTEL:
                    headStr = "推荐酒店" + "(" + strs.get(2) + ")";
                    break;
                case TYPE_SHOP:
                    headStr = "休闲购物" + "(" + strs.get(4) + ")";
                    break;
                case TYPE_TRAFFIC:
                    headStr = "交通方式" + "(" + strs.get(6) + ")";
                    break;
                case TYPE_HOLIDAY:
                    headStr = "节日风情" + "(" + strs.get(7) + ")";
                    break;
            }

        }

        return headStr;
    }

    /**
     * Ratings 1 to 4 map to the drawables at index 0 to 3. Every other value, including 5, 0 and
     * negatives, returns the five-star drawable at index 4.
     */
    public static int getStar(int Recommend)
    {
        if (Recommend > 0 && Recommend < stars.length)
        {
            return stars[Recommend - 1];
        } else
        {
            return stars[4];
        }
    }

    /**
     * There is no bounds check: position must be 0 to 5, or the array access throws
     * ArrayIndexOutOfBoundsException.
     */
    public static int getYuImg(int position)
    {

        return yuleImgs[position];
    }

    /**
     * Ways 1 and up are shifted to zero-based and wrap around the five images, so way 3 gives
     * index 2 and way 6 gives index 0. Way 0 also gives index 0, and a negative way yields a
     * negative index and throws.
     */
    public static int getTrafficImg(int way)
    {
        if (way != 0)
        {
            return trafficImg[(way - 1) % trafficImg.length];
        } else return trafficImg[way];
    }

    /**
     * 获取各个类型的图片前缀
     */
    public static String getImgPic(int typeId)
    {
        // This prefix is used when the type matches no case below, which includes TYPE_TRAFFIC.
        String viewPic = "play";
        switch (typeId)
        {
            case TYPE_DINING:
                viewPic = "restaurant";
                break;
            case TYPE_VIEW:
                viewPic = "scenery";
                break;
            case TYPE_Line:
                viewPic = "line";
                break;
            case TYPE_ENTERTAIN:
                viewPic = "play";
                break;
            case TYPE_FOOD:
                viewPic = "food";
                break;
            case TYPE_HOTEL:
                viewPic = "hotel";
                break;
            case TYPE_SHOP:
                viewPic = "shop";
                break;
            case TYPE_HOLIDAY:
                viewPic = "holiday";
                break;
        }
        // The result is URL_GL followed by /Upload/<prefix>/ with a trailing slash, so callers
        // append only the file name; for TYPE_HOTEL the path ends in /Upload/hotel/.
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(URL_GL)
                .append("/Upload/")
                .append(viewPic + "/");
        return stringBuffer.toString();
    }

    /**
     * 搜索想去的
     */
    public static String setSearchWantGo(int typeid, int id, int loveto, int beento)
    {
        // Unlike setWantGo, this sends typeid unchanged, so callers must already pass the server's
        // type code rather than a local TYPE_ constant.
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(URL_GL).append("/WebService.asmx/SetGoTo?typeid=")
                .append(typeid).append("&id=")
                .append(id).append("&loveto=")
                .append(loveto).append("&beento=")
                .append(beento);
        return stringBuffer.toString();
    }

    /**
     * 点击想去和去过的接口
     *
     * @param typeid 本地类型，转换为接口类型：1为线路、2为景点、3为酒店、4为购物、5为美食、6为餐厅、7为娱乐、8为交通、9为节日
     * @param id     项目id
     */
    public static String setWantGo(int typeid, int id, int loveto, int beento)
    {
        // Server code sent when typeid matches no local constant; it is the line code.
        int mTypeId = 1;
        // Local and server codes differ: TYPE_VIEW (1) is sent as 2, TYPE_Line (3) as 1, and
        // TYPE_SHOP (7) as 4. Only traffic (8) and holiday (9) keep their numbers.
        switch (typeid)
        {

            case TYPE_FOOD:
                mTypeId = 5;
                break;
            case TYPE_HOLIDAY:
                mTypeId = 9;

                break;
            case TYPE_TRAFFIC:
                mTypeId = 8;
                break;
            case TYPE_SHOP:
                mTypeId = 4;
                break;
            case TYPE_HOTEL:
                mTypeId = 3;
                break;
            case TYPE_DINING:
                mTypeId = 6;
                break;
            case TYPE_ENTERTAIN:
                mTypeId = 7;
                break;
            case TYPE_VIEW:
                mTypeId = 2;
                break;
            case TYPE_Line:
                mTypeId = 1;
                break;
        }
        // Same query shape as setSearchWantGo; loveto and beento pass through as given.
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(URL_GL).append("/WebService.asmx/SetGoTo?typeid=")
                .append(mTypeId).append("&id=")
                .append(id).append("&loveto=")
                .append(loveto).append("&beento=")
                .append(beento);
        return stringBuffer.toString();
    }


    /**
     * 筛选分类的地址，酒店和购物使用各自的接口
     */
    public static String getTab(int typeId)
    {
        // Hotels and shops use dedicated endpoints written out in full rather than built from
        // URL_GL, and the hotel one carries no cityid.
        String url = null;
        if (typeId == TYPE_HOTEL)
        {
            url = "http://gl.tourguide.example/WebService.asmx/GetfuStarList";
        } else if (typeId == TYPE_SHOP)
        {
            url = "http://gl.tourguide.example/WebService.asmx/GetShopTypeList2?cityid=" + APP_ID;
        } else
        {
            // All other types share GetTypeList2, keyed by city and the local type code; for
            // TYPE_FOOD the query is GetTypeList2?cityid=7&typeid=4.
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(URL_GL)
                    .append("/WebService.asmx/GetTypeList2?cityid=")
                    .append(APP_ID)
                    .append("&typeid=")
                    .append(typeId);
            url = stringBuffer.toString();
        }
        return url;
    }


    /**
     * 根据条件 形成 筛选 的 地址
     */
    public static String getRimTypeUri(int typeId, int id, int pageIndex, int sort)
    {
        // Service method used by types that set no name below, including unknown codes.
        String url = "GetLineList";
        switch (typeId)
        {
            case TYPE_VIEW:
                url = "GetSceneryList";
                break;
            // Dining, food, traffic and holiday return early through GetRFoodList with did 0, 1, 2
            // and 3. Dining always sends typeid=0 and ignores id.
            case TYPE_DINING:
                return new StringBuffer(URL_GL)
                        .append("/WebService.asmx/GetRFoodList?cityid=")
                        .append(APP_ID)
                        .append("&did=0")
                        .append("&typeid=")
                        .append(0)
                        .append("&pagesize=")
                        .append(APP_SIZE)
                        .append("&pageindex=")
                        .append(pageIndex)
                        .append("&sort=")
                        .append(sort).toString();

            case TYPE_Line:
                url = "GetLineList";
                break;
            case TYPE_ENTERTAIN:
                url = "GetPlayList";
                break;
            case TYPE_FOOD:
                return new StringBuffer(URL_GL)
                        .append("/WebService.asmx/GetRFoodList?cityid=")
                        .append(APP_ID)
                        .append("&did=1")
                        .append("&typeid=")
                        .append(id)
                        .append("&pagesize=")
                        .append(APP_SIZE)
                        .append("&pageindex=")
                        .append(pageIndex)
                        .append("&sort=")
                        .append(sort).toString();

            case TYPE_HOTEL:
                url = "GetHotelList";
                break;
            case TYPE_SHOP:
                url = "GetShopList";
                break;
            case TYPE_TRAFFIC:
                return new StringBuffer(URL_GL)
                        .append("/WebService.asmx/GetRFoodList?cityid=")
                        .append(APP_ID)
                        .append("&did=2")
                        .append("&typeid=")
                        .append(id)
                        .append("&pagesize=")
                        .append(APP_SIZE)
                        .append("&pageindex=")
                        .append(pageIndex)
                        .append("&sort=")
                        .append(sort).toString();
            case TYPE_HOLIDAY:
                return new StringBuffer(URL_GL)
                        .append("/WebService.asmx/GetRFoodList?cityid=")
                        .append(APP_ID)
                        .append("&did=3")
                        .append("&typeid=")
                        .append(id)
                        .append("&pagesize=")
                        .append(APP_SIZE)
                        .append("&pageindex=")
                        .append(pageIndex)
                        .append("&sort=")
                        .append(sort).toString();
        }
        // Shared query for the named list methods, built on a literal host rather than URL_GL. For
        // TYPE_HOTEL with id 4, pageIndex 2 and sort 0, the query part is
        // GetHotelList?cityid=7&typeid=4&pagesize=10&pageindex=2&sort=0.
        return new StringBuffer("https://gl.tourguide.example/WebService.asmx/" + url + "?cityid=")
                .append(APP_ID).append("&typeid=")
                .append(id).append("&pagesize=")
                .append(APP_SIZE).append("&pageindex=")
                .append(pageIndex).append("&sort=")
                .append(sort).toString();

    }

    /**
     * 搜索
     */
    public static String getSearchUrl(String strwhere, int pageIndex)
    {
        // strwhere is appended as given, so any characters that need URL encoding must be encoded
        // by the caller.
        return new StringBuffer("https://gl.tourguide.example/WebService.asmx/GetSearch?cityid=")
                .append(APP_ID).append("&strwhere=")
                .append(strwhere).append("&pagesize=")
                .append(APP_SIZE).append("&pageindex=")
                .append(pageIndex).toString();
    }


    /**
     * 详情接口
     */
    public static String getDetailUrl(int mTypeid, int id)
    {
        // Default method name: TYPE_Line and any code without a case, such as TYPE_TRAFFIC, end up
        // requesting GetScenery.
        String typeStr = "GetScenery";
        switch (mTypeid)
        {
            case TYPE_VIEW:
                typeStr = "GetScenery";
                break;
            case TYPE_DINING:
                // Dining, food and holiday details come from GetRFood2 with did 0, 1 and 3, the
                // same did values the list URLs use; shops go to GetShop with a cityid.
                return new StringBuffer(URL_GL)
                        .append("/WebService.asmx/GetRFood2?cityid=")
                        .append(APP_ID)
                        .append("&did=0")
                        .append("&id=")
                        .append(id).toString();
            case TYPE_Line:
                break;
            case TYPE_ENTERTAIN:
                typeStr = "GetPlay";
                break;
            case TYPE_FOOD:
                return new StringBuffer(URL_GL)
                        .append("/WebService.asmx/GetRFood2?cityid=")
                        .append(APP_ID)
                        .append("&did=1")
                        .append("&id=")
                        .append(id).toString();
            case TYPE_HOTEL:
                typeStr = "GetHotel";
                break;
            case TYPE_SHOP:
                return new StringBuffer(URL_GL)
                        .append("/WebService.asmx/GetShop?cityid=")
                        .append(APP_ID)
                        .append("&id=")
                        .append(id).toString();
            case TYPE_HOLIDAY:
                return new StringBuffer(URL_GL)
                        .append("/WebService.asmx/GetRFood2?cityid=")
                        .append(APP_ID)
                        .append("&did=3")
                        .append("&id=")
                        .append(id).toString();

        }
        // The generic detail URL carries only the id and no cityid, for example GetHotel?id=15 for
        // a hotel.
        return new StringBuffer(URL_GL)
                .append("/WebService.asmx/").append(typeStr)
                .append("?id=").append(id).toString();
    }


    /**
     * 得到各类型项目的图片列表地址
     */
    public static String getAllImg(int mTypeid, int id, int currentPage)
    {
        // Each fragment ends with ? or & so that the id= appended below joins the query correctly;
        // the did variants already hold their first parameter.
        String allImg = "img";
        switch (mTypeid)
        {

            case TYPE_VIEW:
                allImg = "GetSceneryImg?";
                break;
            case TYPE_DINING:
                allImg = "GetRFoodImg?did=0&";
                break;
            case TYPE_Line:
                break;
            case TYPE_ENTERTAIN:
                allImg = "GetPlayImg?";
                break;
            case TYPE_FOOD:
                allImg = "GetRFoodImg?did=1&";
                break;
            case TYPE_HOTEL:
                allImg = "GetHotelImg?";
                break;
            case TYPE_SHOP:
                allImg = "GetShopImg?";
                break;
            case TYPE_HOLIDAY:
                allImg = "GetRFoodImg?did=3&";
                break;
        }
        // For TYPE_DINING with id 15 and page 1, the query part reads
        // GetRFoodImg?did=0&id=15&pagesize=10&pageindex=1.
        return new StringBuffer(URL_GL)
                .append("/WebService.asmx/")
                .append(allImg).append("id=")
                .append(id).append("&pagesize=")
                .append(APP_SIZE).append("&pageindex=")
                .append(currentPage).toString();
    }

    /**
     * Prefixes a relative path from the server with the fixed folder for large app images; path is
     * appended unencoded.
     */
    public static String getAppImg(String path)
    {
        return "https://gl.tourguide.example/appweb/Upload/apps/big/" + path;
    }

}
