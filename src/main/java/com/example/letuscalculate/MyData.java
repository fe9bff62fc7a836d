/*
 * Seeds the app's private preference files with conversion tables, default unit selections and
 * screen-size presets, and does so only when the marker stored under "版本号" differs from "0.016".
 * initData is the only public method: it reads that marker from "now_project_data" and, on a
 * mismatch, calls initDataUICC to fill "uicc_data" with one screen record per device name. It then
 * calls initProjectNameList to fill "project_name_list", and finally writes every table plus the
 * new marker to "now_project_data" in one editor batch. The tables share one flat key space: each
 * unit or currency name is its own key holding a factor or code, and each category name is a key
 * holding its ordered member names joined by " # ". All three files are written with apply and
 * none is cleared first, so keys not rewritten here keep their old values.
 */
package com.example.letuscalculate;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds no fields; every method is static and works only through the Context passed in, whose
 * private preference files carry all state between calls and between launches.
 */
public class MyData {

    /**
     * 初始化 - 界面参数与换算数据
     */
    public static void initData(Context context) {

        /// 1. 获取 工程版本号，用于检测是否创建数据
        SharedPreferences sharedPreferences = context.getSharedPreferences("now_project_data", Context.MODE_PRIVATE);
        // Falls back to the empty string when the key is absent, as on a first launch or after the
        // app's data is cleared, so the comparison below sees a mismatch and seeding runs; the
        // non-null default also keeps equals from being called on null.
        String projectVersion = sharedPreferences.getString("版本号", "");

        /// 2. 如果 工程版本号 不对了，进行初始化
        if (!projectVersion.equals("0.016")) {

            /// 3. 初始化 UI尺寸转换
            initDataUICC(context);

            /// 4. 项目名集合
            initProjectNameList(context);

            /// 5. 初始化 内置 界面参数
            SharedPreferences.Editor editor = context.getSharedPreferences("now_project_data", Context.MODE_PRIVATE).edit();
            // Placed in the same batch as every table, so when apply publishes the batch the
            // marker and the data become visible together; a reader that sees the new marker also
            // sees the new tables.
            editor.putString("版本号", "0.016");
            // Each category keeps its selected pair under "<category>-当前" and "<category>-目标", and
            // the values are unit names of the same form as the factor keys further down. For
            // length, the current default is written exactly like the key whose factor is "1", and
            // the target default is written like the key whose factor is "0.1".
            editor.putString("长度转换-当前", "\u7c73 (m)");
            editor.putString("长度转换-目标", "\u5206\u7c73 (dm)");
            editor.putString("面积转换-当前", "\u5e73\u65b9\u7c73 (m\u00b2)");
            editor.putString("面积转换-目标", "\u5e73\u65b9\u5206\u7c73 (dm\u00b2)");
            editor.putString("体积转换-当前", "\u7acb\u65b9\u7c73 (m\u00b3)");
            editor.putString("体积转换-目标", "\u7acb\u65b9\u5206\u7c73 (dm\u00b3)");
            editor.putString("时间转换-当前", "\u5c0f\u65f6 (h)");
            editor.putString("时间转换-目标", "\u5206\u949f (min)");
            editor.putString("速度转换-当前", "\u7c73/\u79d2 (m/s)");
            editor.putString("速度转换-目标", "\u5343\u7c73/\u79d2 (km/s)");
            editor.putString("角度转换-当前", "\u5ea6 ( \u00b0 )");
            editor.putString("角度转换-目标", "\u89d2\u5206 ( ' )");
            editor.putString("重量转换-当前", "\u5343\u514b (kg)");
            editor.putString("重量转换-目标", "\u5428 (t)");
            editor.putString("存储数据转换-当前", "\u5b57\u8282 (B)");
            editor.putString("存储数据转换-目标", "\u6bd4\u7279 (Bit)");
            editor.putString("温度转换-当前", "\u6444\u6c0f\u5ea6 (\u00b0C)");
            editor.putString("温度转换-目标", "\u534e\u6c0f\u5ea6 (\u00b0F)");
            editor.putString("力转换-当前", "\u5343\u725b (kN)");
            editor.putString("力转换-目标", "\u725b (N)");
            editor.putString("压力转换-当前", "\u6807\u51c6\u5927\u6c14\u538b (atm)");
            editor.putString("压力转换-目标", "\u5e15\u65af\u5361 (Pa)");
            editor.putString("密度转换-当前", "\u5343\u514b/\u7acb\u65b9\u7c73 (kg/m\u00b3)");
            editor.putString("密度转换-目标", "\u5343\u514b/\u7acb\u65b9\u5206\u7c73 (kg/dm\u00b3)");
            editor.putString("功率转换-当前", "\u5343\u74e6 (kW)");
            editor.putString("功率转换-目标", "\u74e6 (W)");
            // Currency selections are names that appear as keys of the code map below: the current
            // one maps to "CNY" and the target to "USD".
            editor.putString("汇率换算-当前", "人民币");
            editor.putString("汇率换算-目标", "美元");

            // Defaults for the UI size converter; "设计开发尺寸", "像素 / PX" and "1 倍 ( @1x / mhdpi )"
            // are members of the "尺寸类型", "尺寸单位" and "设计倍数" lists written near the end of this
            // batch.
            editor.putString("尺寸类型-当前", "设计开发尺寸");
            editor.putString("尺寸单位-当前", "像素 / PX");
            editor.putString("设计倍数-当前", "1 倍 ( @1x / mhdpi )");
            // The current side's screen fields are stored as empty strings, so any reader of these
            // keys must be ready for empty text rather than a number.
            editor.putString("屏幕设备-当前", "");
            editor.putString("屏幕分辨率宽-当前", "");
            editor.putString("屏幕分辨率高-当前", "");
            editor.putString("屏幕尺寸-当前", "");
            editor.putString("屏幕倍数-当前", "");
            editor.putString("屏幕像素密度-当前", "");
            // The target side starts on "屏幕物理尺寸" with the "自定义屏幕参数" preset; "设计倍数-目标" is left
            // empty, while the screen fields below carry the same numbers as that preset's record
            // in uicc_data.
            editor.putString("尺寸类型-目标", "屏幕物理尺寸");
            editor.putString("尺寸单位-目标", "英寸 / in");
            editor.putString("设计倍数-目标", "");
            editor.putString("屏幕设备-目标", "自定义屏幕参数");
            // Width 2880 and height 1800 with a 21.5 inch diagonal give the stored density: the
            // diagonal is sqrt(2880² + 1800²) ≈ 3396.2 pixels, and 3396.2 / 21.5 ≈ 157.96, which
            // rounds to the "158" below.
            editor.putString("屏幕分辨率宽-目标", "2880");
            editor.putString("屏幕分辨率高-目标", "1800");
            editor.putString("屏幕尺寸-目标", "21.5");
            editor.putString("屏幕倍数-目标", "2 \u500d ( @2x / xhdpi )");
            editor.putString("屏幕像素密度-目标", "158");

            // Length factors give the number of metres in one unit, with the "(m)" entry at "1".
            // Only ratios between entries matter: a value times its unit's factor, divided by
            // another unit's factor, gives the value in that other unit, so 2 of the "1000" unit
            // are 2 × 1000 / 0.1 = 20000 of the "0.1" unit. All categories share this one key
            // space, so a unit name reused with a different factor would be overwritten by
            // whichever putString comes later in the batch.
            editor.putString("千米 (km)", "1000");
            editor.putString("\u7c73 (m)", "1");
            editor.putString("\u5206\u7c73 (dm)", "0.1");
            editor.putString("\u5398\u7c73 (cm)", "0.01");
            editor.putString("\u6beb\u7c73 (mm)", "0.001");
            editor.putString("\u5fae\u7c73 (\u03bcm)", "0.000001");
            editor.putString("\u7eb3\u7c73 (nm)", "0.000000001");
            editor.putString("\u76ae\u7c73 (pm)", "0.000000000001");
            editor.putString("\u98de\u7c73 (fm)", "0.000000000000001");
            // Ratios among these entries give the familiar counts: 1609.344 / 0.9144 = 1760 yards
            // per mile, and 0.3048 / 0.0254 = 12 inches per foot.
            editor.putString("海里 (nmi)", "1852");
            editor.putString("英里 (mi)", "1609.344");
            editor.putString("化朗/浪/弗隆 (fur)", "201.167");
            editor.putString("英寻 (fm)", "1.8288");
            editor.putString("码 (yd)", "0.9144");
            editor.putString("英尺 (ft)", "0.3048");
            editor.putString("英寸 (in)", "0.0254");
            editor.putString("公里 (gongli)", "1000");
            editor.putString("市里 (shili)", "500");
            // The market units from "丈 (zhang)" down to "毫 (hao)" sit in steps of ten: 3.333333333
            // / 0.3333333333 = 10, and the same holds for each neighbouring pair.
            editor.putString("丈 (zhang)", "3.333333333");
            editor.putString("尺 (chi)", "0.3333333333");
            editor.putString("寸 (cun)", "0.03333333333");
            editor.putString("分 (fen)", "0.003333333333");
            editor.putString("厘 (li)", "0.0003333333333");
            editor.putString("毫 (hao)", "0.00003333333333");
            // Astronomical distances are stored as plain decimal text with as many digits as
            // written; 9460730472580800 metres per light-year over 149597870700 metres per
            // astronomical unit gives about 63241 AU in a light-year.
            editor.putString("秒差距 (pc)", "30851442071085988.8");
            editor.putString("月球距离 (ld)", "384000000");
            editor.putString("天文单位 (AU)", "149597870700");
            editor.putString("光年 (ly)", "9460730472580800");
            // The category key holds its member names in display order, joined by " # " and framed
            // by the sentinel entries "header" and "bottom". The sentinels are not units and have
            // no factor key. Each listed name is written exactly as its factor key above, so a
            // name taken from this list can be used directly as that key. Splitting this text at "
            // # " yields 30 parts: the 28 units plus the two sentinels. Adding a unit therefore
            // means writing both its factor entry and its place in this string.
            editor.putString("长度转换", "header" +
                    " # " + "千米 (km)" +
                    " # " + "\u7c73 (m)" +
                    " # " + "\u5206\u7c73 (dm)" +
                    " # " + "\u5398\u7c73 (cm)" +
                    " # " + "\u6beb\u7c73 (mm)" +
                    " # " + "\u5fae\u7c73 (\u03bcm)" +
                    " # " + "\u7eb3\u7c73 (nm)" +
                    " # " + "\u76ae\u7c73 (pm)" +
                    " # " + "\u98de\u7c73 (fm)" +
                    " # " + "海里 (nmi)" +
                    " # " + "英里 (mi)" +
                    " # " + "化朗/浪/弗隆 (fur)" +
                    " # " + "英寻 (fm)" +
                    " # " + "码 (yd)" +
                    " # " + "英尺 (ft)" +
                    " # " + "英寸 (in)" +
                    " # " + "公里 (gongli)" +
                    " # " + "市里 (shili)" +
                    " # " + "丈 (zhang)" +
                    " # " + "尺 (chi)" +
                    " # " + "寸 (cun)" +
                    " # " + "分 (fen)" +
                    " # " + "厘 (li)" +
                    " # " + "毫 (hao)" +
                    " # " + "秒差距 (pc)" +
                    " # " + "月球距离 (ld)" +
                    " # " + "天文单位 (AU)" +
                    " # " + "光年 (ly)" +
                    " # " + "bottom");

            editor.putString("平方千米 (km\u00b2)", "1000000");
            editor.putString("公顷 (ha)", "10000");
            editor.putString("公亩 (are)", "100");
            editor.putString("平方米 (m\u00b2)", "1");
            editor.putString("平方分米 (dm\u00b2)", "0.01");
            editor.putString("平方厘米 (cm\u00b2)", "0.0001");
            editor.putString("平方毫米 (mm\u00b2)", "0.000001");
            editor.putString("平方微米 (\u03bcm\u00b2)", "0.000000000001");
            editor.putString("英亩 (acre)", "4046.8564224");
            editor.putString("平方英里 (mile\u00b2)", "2589988.110336");
            editor.putString("平方码 (yd\u00b2)", "0.83612736");
            editor.putString("平方英尺 (ft\u00b2)", "0.09290304");
            editor.putString("平方英寸 (in\u00b2)", "0.00064516");
            editor.putString("平方竿 (rd\u00b2)", "25.2928526");
            editor.putString("顷 (qing)", "66666.66666666");
            editor.putString("亩 (mu)", "666.6666666666");
            editor.putString("坪 (ping)", "3.3057");
            editor.putString("平方尺 (chi\u00b2)", "0.1111111111");
            editor.putString("平方寸 (cun\u00b2)", "0.001111111111");
            editor.putString("平方公里 (gongli\u00b2)", "1000000");
            // Same layout as the length list, with 20 unit names between the sentinels, each one
            // the key of a factor above.
            editor.putString("面积转换", "header" +
                    " # " + "平方千米 (km\u00b2)" +
                    " # " + "公顷 (ha)" +
                    " # " + "公亩 (are)" +
                    " # " + "平方米 (m\u00b2)" +
                    " # " + "平方分米 (dm\u00b2)" +
                    " # " + "平方厘米 (cm\u00b2)" +
                    " # " + "平方毫米 (mm\u00b2)" +
                    " # " + "平方微米 (\u03bcm\u00b2)" +
                    " # " + "英亩 (acre)" +
                    " # " + "平方英里 (mile\u00b2)" +
                    " # " + "平方码 (yd\u00b2)" +
                    " # " + "平方英尺 (ft\u00b2)" +
                    " # " + "平方英寸 (in\u00b2)" +
                    " # " + "平方竿 (rd\u00b2)" +
                    " # " + "顷 (qing)" +
                    " # " + "亩 (mu)" +
                    " # " + "坪 (ping)" +
                    " # " + "平方尺 (chi\u00b2)" +
                    " # " + "平方寸 (cun\u00b2)" +
                    " # " + "平方公里 (gongli\u00b2)" +
                    " # " + "bottom");

            // Volume factors give cubic metres per unit. The litre and the cubic decimetre both
            // store "0.001", and the millilitre matches the cubic centimetre at "0.000001", so
            // each of those pairs converts one to one.
            editor.putString("立方米 (m\u00b3)", "1");
            editor.putString("立方分米 (dm\u00b3)", "0.001");
            editor.putString("立方厘米 (cm\u00b3)", "0.000001");
            editor.putString("立方毫米 (mm\u00b3)", "0.000000001");
            // The metric capacity units sit in powers of ten around the litre; for example, 0.1 /
            // 0.001 = 100 litres per hectolitre.
            editor.putString("公石 (hL)", "0.1");
            editor.putString("升 (L)", "0.001");
            editor.putString("分升 (dL)", "0.0001");
            editor.putString("厘升 (cL)", "0.00001");
            editor.putString("毫升 (mL)", "0.000001");
            editor.putString("微升 (\u03bcL)", "0.000000001");
            editor.putString("立方码 (yd\u00b3)", "0.764554857984");
            editor.putString("立方英尺 (ft\u00b3)", "0.028316846592");
            editor.putString("立方英寸 (in\u00b3)", "0.000016387064");
            editor.putString("亩英尺", "1233.481837548");
            // Gallon and fluid-ounce factors are also in cubic metres, so they combine with the
            // cubic units: 0.003785411784 / 0.000016387064 = 231 cubic inches per US gallon.
            editor.putString("英制加仑 (gal)", "0.00454609188");
            editor.putString("美制加仑 (mpg)", "0.003785411784");
            editor.putString("英制液体盎司", "0.00002841");
            editor.putString("美制液体盎司", "0.00002957");
            // The list ends with the literal " # bottom" rather than a separately concatenated
            // piece, which produces the same text shape as the other lists.
            editor.putString("体积转换", "header" +
                    " # " + "立方米 (m\u00b3)" +
                    " # " + "立方分米 (dm\u00b3)" +
                    " # " + "立方厘米 (cm\u00b3)" +
                    " # " + "立方毫米 (mm\u00b3)" +
                    " # " + "公石 (hL)" +
                    " # " + "升 (L)" +
                    " # " + "分升 (dL)" +
                    " # " + "厘升 (cL)" +
                    " # " + "毫升 (mL)" +
                    " # " + "微升 (\u03bcL)" +
                    " # " + "立方码 (yd\u00b3)" +
                    " # " + "立方英尺 (ft\u00b3)" +
                    " # " + "立方英寸 (in\u00b3)" +
                    " # " + "亩英尺" +
                    " # " + "英制加仑 (gal)" +
                    " # " + "美制加仑 (mpg)" +
                    " # " + "英制液体盎司" +
                    " # " + "美制液体盎司" +
                    " # bottom");

            // Time factors give seconds per unit: "年 (year)" is 365 × 86400 = 31536000, "周 (week)"
            // is 7 × 86400 = 604800, and an hour holds 3600 / 60 = 60 minutes.
            editor.putString("年 (year)", "31536000");
            editor.putString("周 (week)", "604800");
            editor.putString("天 (day)", "86400");
            editor.putString("小时 (h)", "3600");
            editor.putString("分钟 (min)", "60");
            editor.putString("秒 (s)", "1");
            // Below the second, each step divides by 1000: 0.001 / 0.000001 = 1000.
            editor.putString("毫秒 (ms)", "0.001");
            editor.putString("微妙 (\u03bcm)", "0.000001");
            editor.putString("纳秒 (nm)", "0.000000001");
            editor.putString("皮秒 (pm)", "0.000000000001");
            // Ten time units between the sentinels, ordered from the largest to the smallest.
            editor.putString("时间转换", "header" +
                    " # " + "年 (year)" +
                    " # " + "周 (week)" +
                    " # " + "天 (day)" +
                    " # " + "小时 (h)" +
                    " # " + "分钟 (min)" +
                    " # " + "秒 (s)" +
                    " # " + "毫秒 (ms)" +
                    " # " + "微妙 (\u03bcm)" +
                    " # " + "纳秒 (nm)" +
                    " # " + "皮秒 (pm)" +
                    " # " + "bottom");

            // Speed factors are scaled rather than based at 1: "米/秒 (m/s)" stores 36 and "千米/时
            // (km/h)" stores 10, so only ratios carry meaning. 36 / 10 = 3.6 km/h per m/s,
            // 10792528488 / 36 = 299792458 m/s for the speed of light, and 12250.8 / 36 = 340.3
            // m/s for one mach.
            editor.putString("米/秒 (m/s)", "36");
            editor.putString("千米/秒 (km/s)", "36000");
            editor.putString("千米/时 (km/h)", "10");
            editor.putString("光速 (c)", "10792528488");
            editor.putString("马赫 (mach)", "12250.8");
            editor.putString("英里/时 (mile/h)", "16.09344");
            editor.putString("英寸/秒 (in/s)", "0.9144");
            // Seven speed units between the sentinels, each spelled as its factor key above.
            editor.putString("速度转换", "header" +
                    " # " + "米/秒 (m/s)" +
                    " # " + "千米/秒 (km/s)" +
                    " # " + "千米/时 (km/h)" +
                    " # " + "光速 (c)" +
                    " # " + "马赫 (mach)" +
                    " # " + "英里/时 (mile/h)" +
                    " # " + "英寸/秒 (in/s)" +
                    " # " + "bottom");

            // Angle factors give arcseconds per unit, with "角秒 ( '' )" at "1". The first entry
            // stores 360 × 3600 = 1296000, the second 90 × 3600 = 324000, and the gon 324000 / 100
            // = 3240.
            editor.putString("圆周 \u25cb", "1296000");
            editor.putString("直角 \u221f", "324000");
            editor.putString("百分度 (gon)", "3240");
            editor.putString("度 ( \u00b0 )", "3600");
            editor.putString("角分 ( ' )", "60");
            editor.putString("角秒 ( '' )", "1");
            // The milliradian is the radian factor divided by 1000: 206264.808 / 1000 =
            // 206.264808.
            editor.putString("弧度 (rad)", "206264.808");
            editor.putString("毫弧度 (mrad)", "206.264808");
            // Eight angle units between the sentinels, ordered from the largest to the smallest.
            editor.putString("角度转换", "header" +
                    " # " + "圆周 \u25cb" +
                    " # " + "直角 \u221f" +
                    " # " + "百分度 (gon)" +
                    " # " + "度 ( \u00b0 )" +
                    " # " + "角分 ( ' )" +
                    " # " + "角秒 ( '' )" +
                    " # " + "弧度 (rad)" +
                    " # " + "毫弧度 (mrad)" +
                    " # " + "bottom");

            // Weight factors give grams per unit, so "千克 (kg)" stores 1000 while "克 (g)" is the
            // base at 1.
            editor.putString("千克 (kg)", "1000");
            editor.putString("克 (g)", "1");
            editor.putString("毫克 (mg)", "0.001");
            editor.putString("微克 (\u03bcg)", "0.000001");

            // At 1000000 grams per tonne, kilograms convert to tonnes as 1000 / 1000000 = 0.001.
            editor.putString("吨 (t)", "1000000");
            editor.putString("公担 (q)", "100000");
            editor.putString("克拉 (ct)", "0.2");
            editor.putString("分 (point)", "0.002");

            // A pound holds 453.59237 / 28.3495231 = 16 ounces.
            editor.putString("磅 (lb)", "453.59237");
            editor.putString("盎司 (oz)", "28.3495231");
            editor.putString("格令 (gr)", "0.06479891");

            // The long and short tons are multiples of the pound: 1016046.9088 / 453.59237 = 2240
            // and 907184.74 / 453.59237 = 2000.
            editor.putString("长吨 (lt)", "1016046.9088");
            editor.putString("短吨 (st)", "907184.74");

            // The two hundredweight entries are 112 and 100 pounds: 453.59237 × 112 = 50802.34544
            // and 453.59237 × 100 = 45359.237.
            editor.putString("英担 (yingdan)", "50802.34544");
            editor.putString("美担 (meidan)", "45359.237");

            // "英石 (st)" is 14 pounds, 453.59237 × 14 = 6350.29318, and is a different key from "短吨
            // (st)" even though both show "(st)".
            editor.putString("英石 (st)", "6350.29318");
            editor.putString("打兰 (dr)", "1.771845195313");

            // Among the market weights, 500 / 50 = 10 and 50 / 5 = 10 between the smaller units,
            // while "市担 (shidan)" is 50000 / 500 = 100 of "市斤 (shijin)".
            editor.putString("市担 (shidan)", "50000");
            editor.putString("市斤 (shijin)", "500");
            editor.putString("市两 (shiliang)", "50");
            editor.putString("市钱 (shiqian)", "5");
            // Twenty-one weight units between the sentinels, each written as its factor key above.
            editor.putString("重量转换", "header" +
                    " # " + "千克 (kg)" +
                    " # " + "克 (g)" +
                    " # " + "毫克 (mg)" +
                    " # " + "微克 (\u03bcg)" +
                    " # " + "吨 (t)" +
                    " # " + "公担 (q)" +
                    " # " + "克拉 (ct)" +
                    " # " + "分 (point)" +
                    " # " + "磅 (lb)" +
                    " # " + "盎司 (oz)" +
                    " # " + "格令 (gr)" +
                    " # " + "长吨 (lt)" +
                    " # " + "短吨 (st)" +
                    " # " + "英担 (yingdan)" +
                    " # " + "美担 (meidan)" +
                    " # " + "英石 (st)" +
                    " # " + "打兰 (dr)" +
                    " # " + "市担 (shidan)" +
                    " # " + "市斤 (shijin)" +
                    " # " + "市两 (shiliang)" +
                    " # " + "市钱 (shiqian)" +
                    " # " + "bottom");

            // Storage factors give bytes per unit, in binary steps of 1024: 1048576 = 1024², and
            // "艾字节 (EB)" is 1024⁶ = 1152921504606846976, a 19-digit value. A bit stores 0.125, one
            // eighth of a byte.
            editor.putString("比特 (Bit)", "0.125");
            editor.putString("字节 (B)", "1");
            editor.putString("千字节 (KB)", "1024");
            editor.putString("兆字节 (MB)", "1048576");
            editor.putString("千兆字节 (GB)", "1073741824");
            editor.putString("太字节 (TB)", "1099511627776");
            editor.putString("拍字节 (PB)", "1125899906842624");
            editor.putString("艾字节 (EB)", "1152921504606846976");
            // Eight storage units between the sentinels, from the bit up to the largest binary
            // prefix.
            editor.putString("存储数据转换", "header" +
                    " # " + "比特 (Bit)" +
                    " # " + "字节 (B)" +
                    " # " + "千字节 (KB)" +
                    " # " + "兆字节 (MB)" +
                    " # " + "千兆字节 (GB)" +
                    " # " + "太字节 (TB)" +
                    " # " + "拍字节 (PB)" +
                    " # " + "艾字节 (EB)" +
                    " # " + "bottom");

            // Pressure factors give pascals per unit: "标准大气压 (atm)" stores 101325, so one
            // atmosphere is 101325 / 100000 = 1.01325 bar and 101325 / 133.3223684 ≈ 760 mmHg.
            editor.putString("帕斯卡 (Pa)", "1");
            editor.putString("百帕 (hPa)", "100");
            editor.putString("千帕 (kPa)", "1000");
            editor.putString("兆帕 (MPa)", "1000000");
            editor.putString("标准大气压 (atm)", "101325");
            editor.putString("毫米汞柱 (mmHg)", "133.3223684");
            editor.putString("英寸汞柱 (inHg)", "3386.3881579");
            editor.putString("毫米水柱", "9.8066136");
            editor.putString("巴 (bar)", "100000");
            editor.putString("毫巴 (mbar)", "100");
            editor.putString("磅力/平方英尺 (psf)", "47.8802569");
            // A pound-force per square inch is 144 per square foot: 6894.757 / 47.8802569 ≈ 144.
            editor.putString("磅力/平方英寸 (psi)", "6894.757");
            editor.putString("公斤力/平方厘米 (kgf/cm\u00b2)", "98066.5");
            editor.putString("公斤力/平方米 (kgf/m\u00b2)", "9.80665");
            // Fourteen pressure units between the sentinels.
            editor.putString("压力转换", "header" +
                    " # " + "帕斯卡 (Pa)" +
                    " # " + "百帕 (hPa)" +
                    " # " + "千帕 (kPa)" +
                    " # " + "兆帕 (MPa)" +
                    " # " + "标准大气压 (atm)" +
                    " # " + "毫米汞柱 (mmHg)" +
                    " # " + "英寸汞柱 (inHg)" +
                    " # " + "毫米水柱" +
                    " # " + "巴 (bar)" +
                    " # " + "毫巴 (mbar)" +
                    " # " + "磅力/平方英尺 (psf)" +
                    " # " + "磅力/平方英寸 (psi)" +
                    " # " + "公斤力/平方厘米 (kgf/cm\u00b2)" +
                    " # " + "公斤力/平方米 (kgf/m\u00b2)" +
                    " # " + "bottom");

            // Force factors give newtons per unit. One kilogram-force is 9.80665 N, the gram-force
            // is that value divided by 1000, and the tonne-force is that value multiplied by 1000,
            // giving 9806.65.
            editor.putString("牛 (N)", "1");
            editor.putString("千牛 (kN)", "1000");
            editor.putString("千克力 (kgf)", "9.80665");
            editor.putString("克力 (gf)", "0.00980665");
            editor.putString("公吨力 (tf)", "9806.65");
            editor.putString("磅力 (lbf)", "4.448221615");
            editor.putString("千磅力 (kip)", "4448.221615");
            editor.putString("达因 (dyn)", "0.00001");
            // Eight force units between the sentinels.
            editor.putString("力转换", "header" +
                    " # " + "牛 (N)" +
                    " # " + "千牛 (kN)" +
                    " # " + "千克力 (kgf)" +
                    " # " + "克力 (gf)" +
                    " # " + "公吨力 (tf)" +
                    " # " + "磅力 (lbf)" +
                    " # " + "千磅力 (kip)" +
                    " # " + "达因 (dyn)" +
                    " # " + "bottom");

            editor.putString("千克/立方厘米 (kg/cm\u00b3)", "1000000");
            editor.putString("千克/立方分米 (kg/dm\u00b3)", "1000");
            editor.putString("千克/立方米 (kg/m\u00b3)", "1");

            editor.putString("克/立方厘米 (g/cm\u00b3)", "1000");
            editor.putString("克/立方分米 (g/dm\u00b3)", "1");
            editor.putString("克/立方米 (g/m\u00b3)", "0.001");
            // Six density units between the sentinels.
            editor.putString("密度转换", "header" +
                    " # " + "千克/立方厘米 (kg/cm\u00b3)" +
                    " # " + "千克/立方分米 (kg/dm\u00b3)" +
                    " # " + "千克/立方米 (kg/m\u00b3)" +
                    " # " + "克/立方厘米 (g/cm\u00b3)" +
                    " # " + "克/立方分米 (g/dm\u00b3)" +
                    " # " + "克/立方米 (g/m\u00b3)" +
                    " # " + "bottom");

            // Power factors give watts per unit. "焦耳/秒 (J/s)" and "牛顿·米/秒 (N·m/s)" both store 1
            // and so convert one to one with the watt, and 745.699872 / 735.49875 ≈ 1.0139 is the
            // ratio between the two horsepower entries.
            editor.putString("瓦 (W)", "1");
            editor.putString("千瓦 (kW)", "1000");
            editor.putString("英制马力 (hp)", "745.699872");
            editor.putString("米制马力 (ps)", "735.49875");
            editor.putString("公斤·米/秒 (kg·m/s)", "9.80665");
            editor.putString("千卡/秒 (kcal/s)", "4184.1004");
            editor.putString("英热单位/秒 (Btu/s)", "1055.05585");
            editor.putString("英尺·磅/秒 (ft·lb/s)", "1.3558179");
            editor.putString("焦耳/秒 (J/s)", "1");
            editor.putString("牛顿·米/秒 (N·m/s)", "1");
            // Ten power units between the sentinels.
            editor.putString("功率转换", "header" +
                    " # " + "瓦 (W)" +
                    " # " + "千瓦 (kW)" +
                    " # " + "英制马力 (hp)" +
                    " # " + "米制马力 (ps)" +
                    " # " + "公斤·米/秒 (kg·m/s)" +
                    " # " + "千卡/秒 (kcal/s)" +
                    " # " + "英热单位/秒 (Btu/s)" +
                    " # " + "英尺·磅/秒 (ft·lb/s)" +
                    " # " + "焦耳/秒 (J/s)" +
                    " # " + "牛顿·米/秒 (N·m/s)" +
                    " # " + "bottom");

            // Each of the five temperature entries stores 1, so the ratio of any two of them is 1.
            // These scales differ by offsets as well as factors, and nothing in this file holds
            // those offsets.
            editor.putString("摄氏度 (\u00b0C)", "1");
            editor.putString("华氏度 (\u00b0F)", "1");
            editor.putString("开氏度 (\u00b0K)", "1");
            editor.putString("兰氏度 (\u00b0R)", "1");
            editor.putString("列氏度 (\u00b0Re)", "1");
            // Five temperature units between the sentinels.
            editor.putString("温度转换", "header" +
                    " # " + "摄氏度 (\u00b0C)" +
                    " # " + "华氏度 (\u00b0F)" +
                    " # " + "开氏度 (\u00b0K)" +
                    " # " + "兰氏度 (\u00b0R)" +
                    " # " + "列氏度 (\u00b0Re)" +
                    " # " + "bottom");

            // Currency names map to three-letter ISO 4217 codes instead of factors; this file
            // stores no rates, only the code that identifies each currency.
            editor.putString("人民币", "CNY");
            editor.putString("美元", "USD");
            editor.putString("欧元", "EUR");
            editor.putString("日元", "JPY");
            editor.putString("港元", "HKD");
            editor.putString("韩元", "KRW");
            editor.putString("泰铢", "THB");
            editor.putString("新台币", "TWD");
            editor.putString("加拿大元", "CAD");
            editor.putString("澳大利亚元", "AUD");
            editor.putString("英镑", "GBP");
            editor.putString("阿尔巴尼亚列克", "ALL");
            editor.putString("阿尔及利亚第纳尔", "DZD");
            editor.putString("阿富汗尼", "AFN");
            editor.putString("阿根廷披索", "ARS");
            editor.putString("阿联酋迪拉姆", "AED");
            editor.putString("阿鲁巴盾", "AWG");
            editor.putString("阿曼里亚尔", "OMR");
            editor.putString("阿塞拜疆新马纳特", "AZN");
            editor.putString("埃及镑", "EGP");
            editor.putString("埃塞俄比亚比尔", "ETB");
            editor.putString("安哥拉宽扎", "AOA");
            editor.putString("澳门币", "MOP");
            editor.putString("巴巴多斯元", "BBD");
            editor.putString("巴哈马元", "BSD");
            editor.putString("巴基斯坦卢比", "PKR");
            editor.putString("巴拉圭瓜拉尼", "PYG");
            editor.putString("巴林第纳尔", "BHD");
            editor.putString("巴拿马巴波亚", "PAB");
            editor.putString("巴西雷亚尔", "BRL");
            editor.putString("白俄罗斯卢布", "BYR");
            editor.putString("百慕大元", "BMD");
            editor.putString("保加利亚列瓦", "BGN");
            editor.putString("冰岛克朗", "ISK");
            editor.putString("波兰兹罗提", "PLN");
            editor.putString("波斯尼亚和黑塞哥维那可", "BAM");
            editor.putString("玻利维亚诺", "BOB");
            editor.putString("伯利兹元", "BZD");
            editor.putString("博茨瓦纳普拉", "BWP");
            editor.putString("不丹努扎姆", "BTN");
            editor.putString("布隆迪法郎", "BIF");
            editor.putString("朝鲜元", "KPW");
            editor.putString("丹麦克朗", "DKK");
            editor.putString("东加勒比元", "XCD");
            editor.putString("多米尼加比索", "DOP");
            editor.putString("俄罗斯卢布", "RUB");
            editor.putString("厄立特里亚", "ERN");
            editor.putString("菲律宾比索", "PHP");
            editor.putString("斐济元", "FJD");
            editor.putString("佛得角埃斯库多", "CVE");
            editor.putString("福克兰群岛镑", "FKP");
            editor.putString("冈比亚达拉西", "GMD");
            editor.putString("刚果法郎", "CDF");
            editor.putString("哥伦比亚比索", "COP");
            editor.putString("哥斯达黎加科朗", "CRC");
            editor.putString("格鲁吉亚拉里", "GEL");
            editor.putString("古巴比索", "CUP");
            editor.putString("古巴可兑换比索", "CUC");
            editor.putString("圭亚那元", "GYD");
            editor.putString("哈萨克斯坦坚戈", "KZT");
            editor.putString("海地古德", "HTG");
            editor.putString("荷兰盾", "ANG");
            editor.putString("洪都拉斯伦皮拉", "HNL");
            editor.putString("吉布提法郎", "DJF");
            editor.putString("吉尔吉斯索姆", "KGS");
            editor.putString("几内亚法郎", "GNF");
            editor.putString("加纳塞地", "GHS");
            editor.putString("柬埔寨瑞尔", "KHR");
            editor.putString("捷克克朗", "CZK");
            editor.putString("津巴布韦元", "ZWL");
            editor.putString("卡塔尔里亚尔", "QAR");
            editor.putString("开曼群岛元", "KYD");
            editor.putString("科摩罗法郎", "KMF");
            editor.putString("科威特第纳尔", "KWD");
            editor.putString("克罗地亚库纳", "HRK");
            editor.putString("肯尼亚先令", "KES");
            editor.putString("拉脱维亚拉特", "LVL");
            editor.putString("莱索托洛提", "LSL");
            editor.putString("老挝基普", "LAK");
            editor.putString("黎巴嫩镑", "LBP");
            editor.putString("立陶宛立特", "LTL");
            editor.putString("利比里亚元", "LRD");
            editor.putString("利比亚第纳尔", "LYD");
            editor.putString("卢旺达法郎", "RWF");
            editor.putString("罗马尼亚列伊", "RON");
            editor.putString("马达加斯加阿里亚里", "MGA");
            editor.putString("马尔代夫拉菲亚", "MVR");
            editor.putString("马拉维克瓦查", "MWK");
            editor.putString("马来西亚林吉特", "MYR");
            editor.putString("马其顿第纳尔", "MKD");
            editor.putString("毛里求斯卢比", "MUR");
            editor.putString("毛里塔尼亚乌吉亚", "MRU");
            editor.putString("蒙古图格里克", "MNT");
            editor.putString("孟加拉国塔卡", "BDT");
            editor.putString("秘鲁新索尔", "PEN");
            editor.putString("缅元", "MMK");
            editor.putString("摩尔多瓦列伊", "MDL");
            editor.putString("摩洛哥迪拉姆", "MAD");
            editor.putString("莫桑比克梅拉蒂卡尔", "MZN");
            editor.putString("墨西哥比索", "MXN");
            editor.putString("纳米比亚元", "NAD");
            editor.putString("南非兰特", "ZAR");
            editor.putString("尼泊尔卢比", "NPR");
            editor.putString("尼加拉瓜科多巴", "NIO");
            editor.putString("尼日利亚第纳尔", "NGN");
            editor.putString("挪威克朗", "NOK");
            editor.putString("瑞典克朗", "SEK");
            editor.putString("瑞士法郎", "CHF");
            editor.putString("萨尔瓦多科朗", "SVC");
            editor.putString("萨摩亚塔拉", "WST");
            editor.putString("塞尔维亚第纳尔", "RSD");
            editor.putString("塞拉利昂利昂", "SLL");
            editor.putString("塞舌尔卢比", "SCR");
            editor.putString("沙特阿拉伯里亚尔", "SAR");
            editor.putString("圣多美多布拉", "STD");
            editor.putString("圣赫勒拿镑", "SHP");
            editor.putString("斯里兰卡卢比", "LKR");
            editor.putString("斯威士兰里兰吉尼", "SZL");
            editor.putString("苏丹镑", "SDG");
            editor.putString("苏里南元", "SRD");
            editor.putString("所罗门群岛元", "SBD");
            editor.putString("索马里先令", "SOS");
            editor.putString("塔吉克斯坦索莫尼", "TJS");
            editor.putString("太平洋法郎", "XPF");
            editor.putString("坦桑尼亚先令", "TZS");
            editor.putString("汤加潘加", "TOP");
            editor.putString("特立尼达和多巴哥元", "TTD");
            editor.putString("突尼斯第纳尔", "TND");
            editor.putString("土耳其里拉", "TRY");
            editor.putString("土库曼斯坦马纳特", "TMT");
            editor.putString("瓦努阿图瓦图", "VUV");
            editor.putString("危地马拉格查尔", "GTQ");
            editor.putString("委内瑞拉玻利瓦尔", "VEF");
            editor.putString("文莱元", "BND");
            editor.putString("乌干达先令", "UGX");
            editor.putString("乌克兰格里夫纳", "UAH");
            editor.putString("乌拉圭比索", "UYU");
            editor.putString("乌兹别克斯坦索姆", "UZS");
            editor.putString("西非法郎", "XOF");
            editor.putString("新几内亚基那基那", "PGK");
            editor.putString("新加坡元", "SGD");
            editor.putString("新西兰元", "NZD");
            editor.putString("匈牙利福林", "HUF");
            editor.putString("叙利亚镑", "SYP");
            editor.putString("牙买加元", "JMD");
            editor.putString("亚美尼亚德拉姆", "AMD");
            editor.putString("也门里亚尔", "YER");
            editor.putString("伊拉克第纳尔", "IQD");
            editor.putString("伊朗里亚尔", "IRR");
            editor.putString("以色列谢克尔", "ILS");
            editor.putString("印度卢比", "INR");
            editor.putString("印度尼西亚盾", "IDR");
            editor.putString("约旦第纳尔", "JOD");
            editor.putString("越南盾", "VND");
            editor.putString("赞比亚克瓦查", "ZMW");
            editor.putString("直布罗陀镑", "GIP");
            editor.putString("智利比索", "CLP");
            editor.putString("中非法郎", "XAF");
            // The currency list opens with "常用" instead of "header", and eleven names come before
            // the first one-letter entry. The one-letter entries, such as "A" and "Z", are not
            // keys in this file, so a reader that looks up a code for each part must skip them as
            // well as "常用" and "bottom".
            editor.putString("汇率换算", "常用" +
                    " # " + "人民币" +
                    " # " + "美元" +
                    " # " + "欧元" +
                    " # " + "日元" +
                    " # " + "港元" +
                    " # " + "韩元" +
                    " # " + "泰铢" +
                    " # " + "新台币" +
                    " # " + "加拿大元" +
                    " # " + "澳大利亚元" +
                    " # " + "英镑" +
                    " # " + "A" +
                    " # " + "阿尔巴尼亚列克" +
                    " # " + "阿尔及利亚第纳尔" +
                    " # " + "阿富汗尼" +
                    " # " + "阿根廷披索" +
                    " # " + "阿联酋迪拉姆" +
                    " # " + "阿鲁巴盾" +
                    " # " + "阿曼里亚尔" +
                    " # " + "阿塞拜疆新马纳特" +
                    " # " + "埃及镑" +
                    " # " + "埃塞俄比亚比尔" +
                    " # " + "安哥拉宽扎" +
                    " # " + "澳门币" +
                    " # " + "B" +
                    " # " + "巴巴多斯元" +
                    " # " + "巴哈马元" +
                    " # " + "巴基斯坦卢比" +
                    " # " + "巴拉圭瓜拉尼" +
                    " # " + "巴林第纳尔" +
                    " # " + "巴拿马巴波亚" +
                    " # " + "巴西雷亚尔" +
                    " # " + "白俄罗斯卢布" +
                    " # " + "百慕大元" +
                    " # " + "保加利亚列瓦" +
                    " # " + "冰岛克朗" +
                    " # " + "波兰兹罗提" +
                    " # " + "波斯尼亚和黑塞哥维那可" +
                    " # " + "玻利维亚诺" +
                    " # " + "伯利兹元" +
                    " # " + "博茨瓦纳普拉" +
                    " # " + "不丹努扎姆" +
                    " # " + "布隆迪法郎" +
                    " # " + "C" +
                    " # " + "朝鲜元" +
                    " # " + "D" +
                    " # " + "丹麦克朗" +
                    " # " + "东加勒比元" +
                    " # " + "多米尼加比索" +
                    " # " + "E" +
                    " # " + "俄罗斯卢布" +
                    " # " + "厄立特里亚" +
                    " # " + "F" +
                    " # " + "菲律宾比索" +
                    " # " + "斐济元" +
                    " # " + "佛得角埃斯库多" +
                    " # " + "福克兰群岛镑" +
                    " # " + "G" +
                    " # " + "冈比亚达拉西" +
                    " # " + "刚果法郎" +
                    " # " + "哥伦比亚比索" +
                    " # " + "哥斯达黎加科朗" +
                    " # " + "格鲁吉亚拉里" +
                    " # " + "古巴比索" +
                    " # " + "古巴可兑换比索" +
                    " # " + "圭亚那元" +
                    " # " + "H" +
                    " # " + "哈萨克斯坦坚戈" +
                    " # " + "海地古德" +
                    " # " + "荷兰盾" +
                    " # " + "洪都拉斯伦皮拉" +
                    " # " + "J" +
                    " # " + "吉布提法郎" +
                    " # " + "吉尔吉斯索姆" +
                    " # " + "几内亚法郎" +
                    " # " + "加纳塞地" +
                    " # " + "柬埔寨瑞尔" +
                    " # " + "捷克克朗" +
                    " # " + "津巴布韦元" +
                    " # " + "K" +
                    " # " + "卡塔尔里亚尔" +
                    " # " + "开曼群岛元" +
                    " # " + "科摩罗法郎" +
                    " # " + "科威特第纳尔" +
                    " # " + "克罗地亚库纳" +
                    " # " + "肯尼亚先令" +
                    " # " + "L" +
                    " # " + "拉脱维亚拉特" +
                    " # " + "莱索托洛提" +
                    " # " + "老挝基普" +
                    " # " + "黎巴嫩镑" +
                    " # " + "立陶宛立特" +
                    " # " + "利比里亚元" +
                    " # " + "利比亚第纳尔" +
                    " # " + "卢旺达法郎" +
                    " # " + "罗马尼亚列伊" +
                    " # " + "M" +
                    " # " + "马达加斯加阿里亚里" +
                    " # " + "马尔代夫拉菲亚" +
                    " # " + "马拉维克瓦查" +
                    " # " + "马来西亚林吉特" +
                    " # " + "马其顿第纳尔" +
                    " # " + "毛里求斯卢比" +
                    " # " + "毛里塔尼亚乌吉亚" +
                    " # " + "蒙古图格里克" +
                    " # " + "孟加拉国塔卡" +
                    " # " + "秘鲁新索尔" +
                    " # " + "缅元" +
                    " # " + "摩尔多瓦列伊" +
                    " # " + "摩洛哥迪拉姆" +
                    " # " + "莫桑比克梅拉蒂卡尔" +
                    " # " + "墨西哥比索" +
                    " # " + "N" +
                    " # " + "纳米比亚元" +
                    " # " + "南非兰特" +
                    " # " + "尼泊尔卢比" +
                    " # " + "尼加拉瓜科多巴" +
                    " # " + "尼日利亚第纳尔" +
                    " # " + "挪威克朗" +
                    " # " + "R" +
                    " # " + "瑞典克朗" +
                    " # " + "瑞士法郎" +
                    " # " + "S" +
                    " # " + "萨尔瓦多科朗" +
                    " # " + "萨摩亚塔拉" +
                    " # " + "塞尔维亚第纳尔" +
                    " # " + "塞拉利昂利昂" +
                    " # " + "塞舌尔卢比" +
                    " # " + "沙特阿拉伯里亚尔" +
                    " # " + "圣多美多布拉" +
                    " # " + "圣赫勒拿镑" +
                    " # " + "斯里兰卡卢比" +
                    " # " + "斯威士兰里兰吉尼" +
                    " # " + "苏丹镑" +
                    " # " + "苏里南元" +
                    " # " + "所罗门群岛元" +
                    " # " + "索马里先令" +
                    " # " + "T" +
                    " # " + "塔吉克斯坦索莫尼" +
                    " # " + "太平洋法郎" +
                    " # " + "坦桑尼亚先令" +
                    " # " + "汤加潘加" +
                    " # " + "特立尼达和多巴哥元" +
                    " # " + "突尼斯第纳尔" +
                    " # " + "土耳其里拉" +
                    " # " + "土库曼斯坦马纳特" +
                    " # " + "W" +
                    " # " + "瓦努阿图瓦图" +
                    " # " + "危地马拉格查尔" +
                    " # " + "委内瑞拉玻利瓦尔" +
                    " # " + "文莱元" +
                    " # " + "乌干达先令" +
                    " # " + "乌克兰格里夫纳" +
                    " # " + "乌拉圭比索" +
                    " # " + "乌兹别克斯坦索姆" +
                    " # " + "X" +
                    " # " + "西非法郎" +
                    " # " + "新几内亚基那基那" +
                    " # " + "新加坡元" +
                    " # " + "新西兰元" +
                    " # " + "匈牙利福林" +
                    " # " + "叙利亚镑" +
                    " # " + "Y" +
                    " # " + "牙买加元" +
                    " # " + "亚美尼亚德拉姆" +
                    " # " + "也门里亚尔" +
                    " # " + "伊拉克第纳尔" +
                    " # " + "伊朗里亚尔" +
                    " # " + "以色列谢克尔" +
                    " # " + "印度卢比" +
                    " # " + "印度尼西亚盾" +
                    " # " + "约旦第纳尔" +
                    " # " + "越南盾" +
                    " # " + "Z" +
                    " # " + "赞比亚克瓦查" +
                    " # " + "直布罗陀镑" +
                    " # " + "智利比索" +
                    " # " + "中非法郎" +
                    " # bottom");

            // The UI size option lists use the same header and bottom framing. The "尺寸类型-当前" and
            // "尺寸类型-目标" defaults written above are both members of this list.
            editor.putString("尺寸类型",
                    "header" +
                            " # " + "设计开发尺寸" +
                            " # " + "屏幕物理尺寸" +
                            " # " + "屏幕像素数" +
                            " # " + "bottom");

            // Three units between the sentinels; the current default "像素 / PX" is the first of
            // them.
            editor.putString("尺寸单位",
                    "header" +
                            " # " + "像素 / PX" +
                            " # " + "DP ( Android )" +
                            " # " + "SP ( Android )" +
                            " # " + "bottom");

            // Four design multipliers in ascending order; the current default "1 倍 ( @1x / mhdpi
            // )" is the first.
            editor.putString("设计倍数",
                    "header" +
                            " # " + "1 倍 ( @1x / mhdpi )" +
                            " # " + "2 倍 ( @2x / xhdpi )" +
                            " # " + "3 倍 ( @3x / xxhdpi )" +
                            " # " + "4 倍 ( @4x / xxxhdpi )" +
                            " # " + "bottom");

            // Six screen multiplier labels, from 0.75 up to 4 times, in ascending order.
            editor.putString("屏幕倍数",
                    "header" +
                            " # " + "0.75 倍 ( @0.75x / ldpi )" +
                            " # " + "1 倍 ( @1x / mhdpi )" +
                            " # " + "1.5 倍 ( @1.5x / hdpi )" +
                            " # " + "2 倍 ( @2x / xhdpi )" +
                            " # " + "3 倍 ( @3x / xxhdpi )" +
                            " # " + "4 倍 ( @4x / xxxhdpi )" +
                            " # " + "bottom");

            // Each name after "header" here, "自定义屏幕参数" included, is also a key in uicc_data
            // written by initDataUICC, so a selected device can be looked up there for its five
            // fields. A device added to this list needs a matching record there as well.
            editor.putString("屏幕设备",
                    "header" +
                            " # " + "自定义屏幕参数" +
                            " # " + "iphone SE" +
                            " # " + "iPhone 8" +
                            " # " + "iPhone 8 Plus" +
                            " # " + "iPhone X" +
                            " # " + "iPhone XS" +
                            " # " + "iPhone XS Max" +
                            " # " + "iPhone XR" +
                            " # " + "Smartisan T1" +
                            " # " + "Smartisan T2" +
                            " # " + "Smartisan M1" +
                            " # " + "Smartisan M1L" +
                            " # " + "坚果" +
                            " # " + "坚果 Pro" +
                            " # " + "坚果 Pro 2" +
                            " # " + "坚果 Pro 2S" +
                            " # " + "坚果 R1" +
                            " # " + "小米 8" +
                            " # " + "小米 8 SE" +
                            " # " + "小米 MIX 2" +
                            " # " + "小米 MIX" +
                            " # " + "红米 6" +
                            " # " + "红米 6 Pro" +
                            " # " + "红米 Note 5" +
                            " # " + "荣耀 8X" +
                            " # " + "荣耀 8X Max" +
                            " # " + "荣耀 9" +
                            " # " + "荣耀 9 青春版" +
                            " # " + "荣耀 9i" +
                            " # " + "荣耀 10" +
                            " # " + "荣耀 Note10" +
                            " # " + "荣耀 V10" +
                            " # " + "荣耀 Play" +
                            " # " + "华为畅享 8" +
                            " # " + "华为畅享 8 Plus" +
                            " # " + "华为畅享 8e" +
                            " # " + "华为畅享 8e 青春" +
                            " # " + "华为畅享 9 Plus" +
                            " # " + "华为畅享 MAX" +
                            " # " + "华为 P20" +
                            " # " + "华为 P20 Pro" +
                            " # " + "华为 Mate 10" +
                            " # " + "华为 Mate 10 Pro" +
                            " # " + "华为 Mate 20" +
                            " # " + "华为 Mate 20 Pro" +
                            " # " + "华为 Mate 20 X" +
                            " # " + "魅蓝 6" +
                            " # " + "魅蓝 6t" +
                            " # " + "魅蓝 note6" +
                            " # " + "魅蓝 S6" +
                            " # " + "魅族 15" +
                            " # " + "魅族 15 Plus" +
                            " # " + "魅族 16th" +
                            " # " + "魅族 16th Plus" +
                            " # " + "魅族 16th X" +
                            " # " + "魅族 E3" +
                            " # " + "魅族 M15" +
                            " # " + "魅族 Pro 7 Plus" +
                            " # " + "魅族 V8" +
                            " # " + "魅族 X8" +
                            " # " + "三星 A9 Star" +
                            " # " + "三星 A9 Star Lite" +
                            " # " + "三星 Note5 Edge" +
                            " # " + "三星 Note5" +
                            " # " + "三星 Note8" +
                            " # " + "三星 Note9" +
                            " # " + "三星 S6 edge" +
                            " # " + "三星 S6 edge+" +
                            " # " + "三星 S7" +
                            " # " + "三星 S7 edge" +
                            " # " + "三星 S8" +
                            " # " + "三星 S8+" +
                            " # " + "三星 S9" +
                            " # " + "三星 S9+" +
                            " # " + "三星 S 轻奢版" +
                            " # " + "vivo NEX" +
                            " # " + "vivo X7" +
                            " # " + "vivo X7 Plus" +
                            " # " + "vivo X9" +
                            " # " + "vivo X9 Plus" +
                            " # " + "vivo X9i" +
                            " # " + "vivo X9L" +
                            " # " + "vivo X9s" +
                            " # " + "vivo X9s Plus" +
                            " # " + "vivo X20" +
                            " # " + "vivo X20 Plus" +
                            " # " + "vivo X21" +
                            " # " + "vivo X21i" +
                            " # " + "vivo X23" +
                            " # " + "vivo Z1" +
                            " # " + "vivo Z1i" +
                            " # " + "vivo Z3" +
                            " # " + "vivo Z3i" +
                            " # " + "vivo Y71" +
                            " # " + "vivo Y75" +
                            " # " + "vivo Y75s" +
                            " # " + "vivo Y79" +
                            " # " + "vivo Y81s" +
                            " # " + "vivo Y83" +
                            " # " + "vivo Y85" +
                            " # " + "vivo Y97" +
                            " # " + "OPPO A1" +
                            " # " + "OPPO A3" +
                            " # " + "OPPO A5" +
                            " # " + "OPPO A7x" +
                            " # " + "OPPO R15" +
                            " # " + "OPPO R17" +
                            " # " + "OPPO R17 Pro" +
                            " # " + "OPPO Find X" +
                            " # " + "OPPO K1" +
                            " # " + "bottom");

            // apply commits the batch to the in-memory preferences at once, writes the file in the
            // background and reports no failure to the caller; the two files written earlier are
            // committed the same way by their own editors.
            editor.apply();
        } else {
            // Reached whenever the marker already equals "0.016", and nothing is written; on
            // Android this message goes to the log output.
            System.out.println("now_project_data _ 数据已经有了！本次开机不在创建数据！");
        }
    }

    /**
     * 初始化 - UICC - 尺寸转换
     */
    private static void initDataUICC(Context context) {

        // Each record is one string of five fields joined by " # ": width in pixels, height in
        // pixels, diagonal in inches, a multiplier label and a pixel density. The field order
        // matches the "屏幕分辨率宽", "屏幕分辨率高", "屏幕尺寸", "屏幕倍数" and "屏幕像素密度" keys used for the target
        // defaults in initData.
        SharedPreferences.Editor uicc_editor = context.getSharedPreferences("uicc_data", Context.MODE_PRIVATE).edit();
        // Carries the same numbers as the target defaults in now_project_data, so choosing the
        // custom preset reproduces the starting screen.
        uicc_editor.putString("自定义屏幕参数", "2880 # 1800 # 21.5 # 2 \u500d ( @2x / xhdpi ) # 158");
        // The density field follows from the other three: sqrt(1080² + 1920²) ≈ 2202.9 pixels
        // across the diagonal, and 2202.9 / 4.95 ≈ 445.
        uicc_editor.putString("Smartisan T1", "1080 # 1920 # 4.95 # 3 \u500d ( xxhdpi ) # 445");
        uicc_editor.putString("Smartisan T2", "1080 # 1920 # 4.95 # 3 \u500d ( xxhdpi ) # 445");
        uicc_editor.putString("Smartisan M1", "1080 # 1920 # 5.15 # 3 \u500d ( xxhdpi ) # 428");
        uicc_editor.putString("Smartisan M1L", "1440 # 2560 # 5.7 # 4 \u500d ( xxxhdpi ) # 515");
        uicc_editor.putString("坚果", "1080 # 1920 # 5.5 # 3 \u500d ( xxhdpi ) # 401");
        uicc_editor.putString("坚果 Pro", "1080 # 1920 # 5.5 # 3 \u500d ( xxhdpi ) # 401");
        uicc_editor.putString("坚果 Pro 2", "1080 # 2160 # 5.99 # 3 \u500d ( xxhdpi ) # 403");
        uicc_editor.putString("坚果 Pro 2S", "1080 # 2160 # 6.01 # 3 \u500d ( xxhdpi ) # 403");
        uicc_editor.putString("坚果 R1", "1080 # 2242 # 6.17 # 3 \u500d ( xxhdpi ) # 403");
        // 640 by 1136 pixels on a 4 inch diagonal gives sqrt(640² + 1136²) ≈ 1303.9 pixels, and
        // 1303.9 / 4 ≈ 326, the stored density.
        uicc_editor.putString("iphone SE", "640 # 1136 # 4 # 2 \u500d ( @2x ) # 326");
        uicc_editor.putString("iPhone 8", "750 # 1334 # 4.7 # 2 \u500d ( @2x ) # 326");
        // The multiplier field need not be a whole number; this record carries 2.6.
        uicc_editor.putString("iPhone 8 Plus", "1080 # 1920 # 5.5 # 2.6 \u500d ( @2.6x ) # 401");
        uicc_editor.putString("iPhone X", "1125 # 2436 # 5.8 # 3 \u500d ( @3x ) # 458");
        uicc_editor.putString("iPhone XS", "1125 # 2436 # 5.8 # 3 \u500d ( @3x ) # 458");
        uicc_editor.putString("iPhone XS Max", "1242 # 2688 # 6.5 # 3 \u500d ( @3x ) # 458");
        uicc_editor.putString("iPhone XR", "828 # 1792 # 6.1 # 2 \u500d ( @2x ) # 326");
        uicc_editor.putString("小米 8", "1080 # 2248 # 6.21 # 3 \u500d ( xxhdpi ) # 402");
        uicc_editor.putString("小米 8 SE", "1080 # 2244 # 5.88 # 3 \u500d ( xxhdpi ) # 423");
        uicc_editor.putString("小米 MIX 2", "1080 # 2160 # 5.99 # 3 \u500d ( xxhdpi ) # 403");
        uicc_editor.putString("小米 MIX", "1080 # 2040 # 6.4 # 3 \u500d ( xxhdpi ) # 361");
        uicc_editor.putString("红米 6", "720 # 1440 # 5.45 # 2 \u500d ( xhdpi ) # 295");
        uicc_editor.putString("红米 6 Pro", "1080 # 2280 # 5.84 # 3 \u500d ( xxhdpi ) # 432");
        uicc_editor.putString("红米 Note 5", "1080 # 2160 # 5.99 # 3 \u500d ( xxhdpi ) # 403");
        uicc_editor.putString("荣耀 8X", "1080 # 2340 # 6.5 # 3 \u500d ( xxhdpi ) # 397");
        uicc_editor.putString("荣耀 8X Max", "1080 # 2244 # 7.12 # 3 \u500d ( xxhdpi ) # 350");
        uicc_editor.putString("荣耀 9", "1080 # 1920 # 5.15 # 3 \u500d ( xxhdpi ) # 428");
        uicc_editor.putString("荣耀 9 青春版", "1080 # 2160 # 5.65 # 3 \u500d ( xxhdpi ) # 428");
        uicc_editor.putString("荣耀 9i", "1080 # 2280 # 5.84 # 3 \u500d ( xxhdpi ) # 432");
        uicc_editor.putString("荣耀 10", "1080 # 2280 # 5.84 # 3 \u500d ( xxhdpi ) # 432");
        uicc_editor.putString("荣耀 Note10", "1080 # 2220 # 6.95 # 3 \u500d ( xxhdpi ) # 355");
        uicc_editor.putString("荣耀 V10", "1080 # 2160 # 5.99 # 3 \u500d ( xxhdpi ) # 403");
        uicc_editor.putString("荣耀 Play", "1080 # 2340 # 6.3 # 3 \u500d ( xxhdpi ) # 409");
        uicc_editor.putString("华为畅享 8", "720 # 1440 # 5.99 # 2 \u500d ( xhdpi ) # 268");
        uicc_editor.putString("华为畅享 8 Plus", "1080 # 2160 # 5.93 # 3 \u500d ( xxhdpi ) # 407");
        uicc_editor.putString("华为畅享 8e", "720 # 1440 # 5.7 # 2 \u500d ( xhdpi ) # 283");
        uicc_editor.putString("华为畅享 8e 青春", "720 # 1440 # 5.45 # 2 \u500d ( xhdpi ) # 295");
        uicc_editor.putString("华为畅享 9 Plus", "1080 # 2340 # 6.5 # 3 \u500d ( xxhdpi ) # 397");
        uicc_editor.putString("华为畅享 MAX", "1080 # 2244 # 7.12 # 3 \u500d ( xxhdpi ) # 350");
        uicc_editor.putString("华为 P20", "1080 # 2244 # 5.8 # 3 \u500d ( xxhdpi ) # 428");
        uicc_editor.putString("华为 P20 Pro", "1080 # 2240 # 6.1 # 3 \u500d ( xxhdpi ) # 408");
        uicc_editor.putString("华为 Mate 10", "1440 # 2560 # 5.9 # 4 \u500d ( xxxhdpi ) # 499");
        uicc_editor.putString("华为 Mate 10 Pro", "1080 # 2160 # 6 # 3 \u500d ( xxhdpi ) # 402");
        uicc_editor.putString("华为 Mate 20", "1080 # 2244 # 6.53 # 3 \u500d ( xxhdpi ) # 381");
        // 1440 by 3120 pixels on 6.39 inches gives sqrt(1440² + 3120²) ≈ 3436.3 pixels, and 3436.3
        // / 6.39 ≈ 537.8, stored as 538.
        uicc_editor.putString("华为 Mate 20 Pro", "1440 # 3120 # 6.39 # 4 \u500d ( xxxhdpi ) # 538");
        uicc_editor.putString("华为 Mate 20 X", "1080 # 2244 # 7.2 # 3 \u500d ( xxhdpi ) # 345");
        uicc_editor.putString("魅蓝 6", "720 # 1280 # 5.2 # 2 \u500d ( xhdpi ) # 282");
        uicc_editor.putString("魅蓝 6t", "720 # 1440 # 5.7 # 2 \u500d ( xhdpi ) # 282");
        uicc_editor.putString("魅蓝 note6", "1080 # 1920 # 5.5 # 3 \u500d ( xxhdpi ) # 403");
        uicc_editor.putString("魅蓝 S6", "720 # 1440 # 5.7 # 2 \u500d ( xhdpi ) # 282");
        uicc_editor.putString("魅族 15", "1080 # 1920 # 5.46 # 3 \u500d ( xxhdpi ) # 403");
        uicc_editor.putString("魅族 15 Plus", "1440 # 2560 # 5.95 # 4 \u500d ( xxxhdpi ) # 494");
        uicc_editor.putString("魅族 16th", "1080 # 2160 # 6 # 3 \u500d ( xxhdpi ) # 402");
        uicc_editor.putString("魅族 16th Plus", "1080 # 2160 # 6.5 # 3 \u500d ( xxhdpi ) # 374");
        uicc_editor.putString("魅族 16th X", "1080 # 2160 # 6 # 3 \u500d ( xxhdpi ) # 402");
        uicc_editor.putString("魅族 E3", "1080 # 2160 # 5.99 # 3 \u500d ( xxhdpi ) # 403");
        uicc_editor.putString("魅族 M15", "1080 # 1920 # 5.46 # 3 \u500d ( xxhdpi ) # 403");
        uicc_editor.putString("魅族 Pro 7 Plus", "1440 # 2560 # 5.7 # 4 \u500d ( xxxhdpi ) # 518");
        uicc_editor.putString("魅族 V8", "720 # 1440 # 5.7 # 2 \u500d ( xhdpi ) # 282");
        uicc_editor.putString("魅族 X8", "1080 # 2220 # 6.2 # 3 \u500d ( xxhdpi ) # 401");
        uicc_editor.putString("三星 A9 Star", "1080 # 2220 # 6.3 # 3 \u500d ( xxhdpi ) # 392");
        uicc_editor.putString("三星 A9 Star Lite", "1080 # 2220 # 6 # 3 \u500d ( xxhdpi ) # 411");
        uicc_editor.putString("三星 Note5 Edge", "1440 # 2560 # 5.6 # 4 \u500d ( xxxhdpi ) # 525");
        uicc_editor.putString("三星 Note5", "1440 # 2560 # 5.7 # 4 \u500d ( xxxhdpi ) # 515");
        uicc_editor.putString("三星 Note8", "1440 # 2960 # 6.3 # 4 \u500d ( xxxhdpi ) # 522");
        uicc_editor.putString("三星 Note9", "1440 # 2960 # 6.4 # 4 \u500d ( xxxhdpi ) # 514");
        uicc_editor.putString("三星 S6 edge", "1440 # 2560 # 5.1 # 4 \u500d ( xxxhdpi ) # 576");
        uicc_editor.putString("三星 S6 edge+", "1440 # 2560 # 5.7 # 4 \u500d ( xxxhdpi ) # 515");
        uicc_editor.putString("三星 S7", "1440 # 2560 # 5.1 # 4 \u500d ( xxxhdpi ) # 576");
        uicc_editor.putString("三星 S7 edge", "1440 # 2560 # 5.5 # 4 \u500d ( xxxhdpi ) # 534");
        uicc_editor.putString("三星 S8", "1440 # 2960 # 5.8 # 4 \u500d ( xxxhdpi ) # 568");
        uicc_editor.putString("三星 S8+", "1440 # 2960 # 6.2 # 4 \u500d ( xxxhdpi ) # 531");
        uicc_editor.putString("三星 S9", "1440 # 2960 # 5.8 # 4 \u500d ( xxxhdpi ) # 568");
        uicc_editor.putString("三星 S9+", "1440 # 2960 # 6.2 # 4 \u500d ( xxxhdpi ) # 531");
        uicc_editor.putString("三星 S 轻奢版", "1080 # 2220 # 5.8 # 3 \u500d ( xxhdpi ) # 426");
        uicc_editor.putString("vivo NEX", "1080 # 2316 # 6.59 # 3 \u500d ( xxhdpi ) # 388");
        uicc_editor.putString("vivo X7", "1080 # 1920 # 5.2 # 3 \u500d ( xxhdpi ) # 424");
        uicc_editor.putString("vivo X7 Plus", "1080 # 1920 # 5.7 # 3 \u500d ( xxhdpi ) # 386");
        uicc_editor.putString("vivo X9", "1080 # 1920 # 5.5 # 3 \u500d ( xxhdpi ) # 401");
        uicc_editor.putString("vivo X9 Plus", "1080 # 1920 # 5.88 # 3 \u500d ( xxhdpi ) # 375");
        uicc_editor.putString("vivo X9i", "1080 # 1920 # 5.5 # 3 \u500d ( xxhdpi ) # 401");
        uicc_editor.putString("vivo X9L", "1080 # 1920 # 5.5 # 3 \u500d ( xxhdpi ) # 401");
        uicc_editor.putString("vivo X9s", "1080 # 1920 # 5.5 # 3 \u500d ( xxhdpi ) # 401");
        uicc_editor.putString("vivo X9s Plus", "1080 # 1920 # 5.85 # 3 \u500d ( xxhdpi ) # 377");
        uicc_editor.putString("vivo X20", "1080 # 2160 # 6.01 # 3 \u500d ( xxhdpi ) # 402");
        uicc_editor.putString("vivo X20 Plus", "1080 # 2160 # 6.43 # 3 \u500d ( xxhdpi ) # 376");
        uicc_editor.putString("vivo X21", "1080 # 2280 # 6.28 # 3 \u500d ( xxhdpi ) # 402");
        uicc_editor.putString("vivo X21i", "1080 # 2280 # 6.28 # 3 \u500d ( xxhdpi ) # 402");
        uicc_editor.putString("vivo X23", "1080 # 2340 # 6.41 # 3 \u500d ( xxhdpi ) # 402");
        uicc_editor.putString("vivo Z1", "1080 # 2280 # 6.26 # 3 \u500d ( xxhdpi ) # 403");
        uicc_editor.putString("vivo Z1i", "1080 # 2280 # 6.26 # 3 \u500d ( xxhdpi ) # 403");
        uicc_editor.putString("vivo Z3", "1080 # 2280 # 6.3 # 3 \u500d ( xxhdpi ) # 400");
        uicc_editor.putString("vivo Z3i", "1080 # 2280 # 6.3 # 3 \u500d ( xxhdpi ) # 400");
        uicc_editor.putString("vivo Y71", "720 # 1440 # 5.99 # 2 \u500d ( xhdpi ) # 269");
        uicc_editor.putString("vivo Y75", "720 # 1440 # 5.7 # 2 \u500d ( xhdpi ) # 282");
        uicc_editor.putString("vivo Y75s", "720 # 1440 # 5.99 # 2 \u500d ( xhdpi ) # 269");
        uicc_editor.putString("vivo Y79", "720 # 1440 # 5.99 # 2 \u500d ( xhdpi ) # 269");
        uicc_editor.putString("vivo Y81s", "720 # 1520 # 6.22 # 2 \u500d ( xhdpi ) # 270");
        uicc_editor.putString("vivo Y83", "720 # 1520 # 6.22 # 2 \u500d ( xhdpi ) # 270");
        uicc_editor.putString("vivo Y85", "1080 # 2280 # 6.26 # 3 \u500d ( xxhdpi ) # 403");
        uicc_editor.putString("vivo Y97", "1080 # 2280 # 6.3 # 3 \u500d ( xxhdpi ) # 400");
        uicc_editor.putString("OPPO A1", "720 # 1440 # 5.7 # 2 \u500d ( xhdpi ) # 282");
        uicc_editor.putString("OPPO A3", "1080 # 2280 # 6.2 # 3 \u500d ( xxhdpi ) # 407");
        uicc_editor.putString("OPPO A5", "720 # 1520 # 6.2 # 2 \u500d ( xhdpi ) # 271");
        uicc_editor.putString("OPPO A7x", "1080 # 2340 # 6.3 # 3 \u500d ( xxhdpi ) # 409");
        uicc_editor.putString("OPPO R15", "1080 # 2280 # 6.28 # 3 \u500d ( xxhdpi ) # 401");
        uicc_editor.putString("OPPO R17", "1080 # 2340 # 6.4 # 3 \u500d ( xxhdpi ) # 402");
        uicc_editor.putString("OPPO R17 Pro", "1080 # 2340 # 6.4 # 3 \u500d ( xxhdpi ) # 402");
        uicc_editor.putString("OPPO Find X", "1080 # 2340 # 6.42 # 3 \u500d ( xxhdpi ) # 401");
        uicc_editor.putString("OPPO K1", "1080 # 2340 # 6.4 # 3 \u500d ( xxhdpi ) # 402");
        // Committed separately from now_project_data. Records for names written again are
        // replaced, and any other keys already in uicc_data stay, because this editor is not
        // cleared.
        uicc_editor.apply();
    }

    /**
     * 初始化 - 项目名
     */
    private static void initProjectNameList(Context context) {
        // The category order lives in its own file under the single key "list".
        SharedPreferences.Editor p_name_e = context.getSharedPreferences("project_name_list", Context.MODE_PRIVATE).edit();
        // Sixteen names joined by " # ", with no header or bottom sentinel, unlike the lists in
        // now_project_data. Fourteen of them match category keys written by initData, such as
        // "长度转换"; "UI 尺寸转换" and "财务数字大写" have no list key there.
        p_name_e.putString("list", "汇率换算" +
                " # " + "UI 尺寸转换" +
                " # " + "财务数字大写" +
                " # " + "重量转换" +
                " # " + "时间转换" +
                " # " + "长度转换" +
                " # " + "面积转换" +
                " # " + "体积转换" +
                " # " + "速度转换" +
                " # " + "力转换" +
                " # " + "压力转换" +
                " # " + "温度转换" +
                " # " + "功率转换" +
                " # " + "存储数据转换" +
                " # " + "密度转换" +
                " # " + "角度转换"
        );
        // Runs only when initData finds the marker changed, and whatever "list" held before is
        // then replaced by this order.
        p_name_e.apply();
    }
}
