/*
 * Turns single key presses into display text for a calculator that previews a unit conversion, and
 * for a money keypad that spells the amount in Chinese capital numerals. No state is kept here:
 * callers pass every screen string in, get the updated strings back, and the same text is written
 * to the given TextViews. Calculator keys go through inputNumberAndPoint or inputProcess, then
 * conversion, and in_E_notation shortens numbers for the small screens. Money keys go through
 * inputMoneyNumberAndPoint and chineseMoney, and pasteMoney hands a whole number straight to
 * chineseMoney.
 */
package com.example.letuscalculate.tools;

import android.widget.TextView;

import java.math.BigDecimal;

/**
 * Has only static methods and no fields, so the array returned by input or inputMoney must be fed
 * back in as the next call's arguments.
 */
public class Calculate { // 计算功能各种函数

    // 参数：
    // ① 用户按键：String（要处理的用户按键）
    // ② 主显示屏幕控件：TextView
    // ③ 转换结果显示屏幕控件：TextView
    // ④ 作业显示屏幕控件：TextView
    // ⑤ 主显示屏幕文字：String
    // ⑥ 转换结果显示屏幕文字：String
    // ⑦ 作业显示屏幕文字：String
    // ⑧ 运算符（+ - * /）：String
    // ⑨ 换算类型（换算倍率，或“温度转换 # 原单位 # 目标单位”）：String
    // 处理结果：返回更新后的 {主显示文字, 转换结果文字, 作业文字, 运算符}
    // ① 数字与小数点：接到主显示文字后面，并重新计算转换结果
    // ② C清屏：主显示与转换结果为"0"，作业与运算符为" "
    // ③ + - * /：前结果与主显示数字运算后放入作业文字，主显示归0
    public static String[] input(String inputstr,
                                  TextView bigTextView,   TextView smallTextView1,  TextView smallTextView2,
                                  String str_bigwindow,   String str_Conversion_Hint,   String str_workbook,
                                  String str_operator, String conversion_type){
        // Slots: 0 main display, 1 conversion text, 2 work text holding the running result, 3
        // pending operator. A slot that a branch leaves alone is returned as passed in.
        final String[] temp = new String[4];
        temp[0] = str_bigwindow; // 主显示屏幕控件文字
        temp[1] = str_Conversion_Hint; // 转换结果显示屏幕控件文字
        temp[2] = str_workbook; // 作业显示屏幕控件文字
        temp[3] = str_operator; // 运算符
        if (inputstr.equals("C")){ // 清屏
            temp[0] = "0";
            temp[1] = "0";
            temp[2] = " ";
            temp[3] = " ";
            { // 刷新屏幕
                refresh_TextView("0", "0", " ",
                                 bigTextView, smallTextView1, smallTextView2, " ");
            }
        }else
        if ("+-*/".contains(inputstr)){ // 运算符
            // While the display is '-0', operator keys do nothing until a digit follows the minus.
            // On '0', '-' starts a negative number and other operators are ignored, so '0', '-',
            // '5' shows '-5'.
            if (str_bigwindow.equals("-0")){ // 已输入负号，不处理
            }else
            if (str_bigwindow.equals("0")&&!inputstr.equals("-")){ // 主显示为0时只接受负号
            }else
            if (str_bigwindow.equals("0")){ // 主显示为0时按“-”输入负号
                temp[0] = "-0";
                { // 刷新屏幕
                    refresh_TextView("-0",   str_Conversion_Hint, str_workbook,
                                     bigTextView, smallTextView1, smallTextView2,   str_operator);
                }
            }else {
                // The stored operator combines the work text with the shown number, and only then
                // does the new key become the pending operator. With work text " " there is no
                // previous result, and the shown number comes back.
                final String new_workbook = // 前结果与主显示数字的运算结果，放入作业文字
                        inputProcess(str_bigwindow, str_workbook, str_operator, true);
                {
                    // The display goes back to '0' so the next digit starts a new number, while
                    // slot 1 keeps its old conversion text until a digit recomputes it. Example:
                    // work '12', operator '+', display '3', key '*' leaves work '15', operator
                    // '*', display '0'.
                    temp[0] = "0";
                    temp[2] = new_workbook;
                    temp[3] = inputstr;
                }
                { // 刷新屏幕
                    refresh_TextView("0", str_Conversion_Hint, new_workbook,
                                     bigTextView, smallTextView1, smallTextView2,   inputstr);
                }
            }
        }else{ // 数字与小数点处理
            // 更新主显示数字，再算出转换结果
            final String input_process_result = inputNumberAndPoint(inputstr, str_bigwindow);
            // conversion recomputes the pending operation with the number just typed but stores
            // nothing, so the small screen previews the converted result while work text and
            // operator stay put. Example: work '12', operator '+', typed '3', rate '2' shows '30'.
            final String conversion_result =
                    conversion(input_process_result, str_workbook, str_operator,   conversion_type);
            { // 刷新屏幕
                refresh_TextView(input_process_result, conversion_result, str_workbook,
                                 bigTextView, smallTextView1, smallTextView2,   str_operator);
            }
            temp[0] = input_process_result;
            temp[1] = conversion_result;
        }
        return temp;
    }

    /**
     * The main screen shows the raw text, while in_E_notation cuts the conversion screen to 28
     * integer and 10 decimal digits and the work screen to 8 and 6.
     */
    private static void // 刷新控件屏幕内容
    refresh_TextView(String str_inputprocess, String str_conversion, String str_inputprocess_last,
                      TextView bigTextView, TextView smallTextView1, TextView smallTextView2,
                      String str_operator){
        bigTextView.setText(str_inputprocess); // 主显示屏幕
        smallTextView1.setText(in_E_notation(str_conversion, 28, 10)); // 转换结果屏幕
        String temp = in_E_notation(str_inputprocess_last, 8, 6); // 作业文字
        // default comes first but still applies only when no case matches, so '+' and '-' are
        // appended as typed and a blank operator adds nothing.
        switch (str_operator){
            default:
                temp = temp + " " + str_operator; break; // 其他运算符原样显示
            case "*":
                temp = temp + " ×"; break; // 按常规乘号显示
            case "/":
                temp = temp + " ÷"; break; // 按常规除号显示
            case " ":
                temp = temp + ""; break; // 没有运算符时不追加
        }
        smallTextView2.setText(temp); // 作业窗口
    }

    /**
     * Splits the text into sign, integer digits, decimals and exponent, reshapes those parts and
     * joins them again in that order. Some character must remain before any 'E' and any '.',
     * because the sign test reads the first character of what is left. With limits 8 and 6,
     * '123456789012' becomes '1.234567 E+11' and '0.333333333' becomes '0.3333333...'.
     */
    private static String // 数字显示方式处理：整数位过长时转为科学计数法，小数位过长时截断并加“...”
    in_E_notation(String str_original, int int_integer_can_display, int int_decimal_can_display){ // 传入原字符串、整数可显示位数、小数可显示位数
        String temp1st_Enumber_string, temp2nd_Enumber_string;
        // BigDecimal.toString writes its exponent with a sign, as in '1E+25', so the kept exponent
        // is '+25' or '-7' and gets no second '+' below.
        if (str_original.contains("E")){ // ① 有没有“E”符号？
            temp1st_Enumber_string = " E";
            String before_E_string = str_original.substring(0, str_original.indexOf("E")); // 不要E
            String after_E_string = str_original.substring(str_original.indexOf("E") + 1); // 不要E
            str_original = before_E_string; // 字符串结构更新
            temp2nd_Enumber_string = after_E_string; // 指数部分
        }else {
            temp1st_Enumber_string = "";
            temp2nd_Enumber_string = "";
        }
        String temp1st_dot_string, temp2nd_dot_string; // ② 有没有“.”符号？
        if (str_original.contains(".")){
            temp1st_dot_string = ".";
            String before_dot_string = str_original.substring(0, str_original.indexOf(".")); // 不要.
            String after_dot_string = str_original.substring(str_original.indexOf(".") + 1); // 不要.
            str_original = before_dot_string; // 字符串结构更新
            temp2nd_dot_string = after_dot_string; // 小数部分
        }else {
            temp1st_dot_string = "";
            temp2nd_dot_string = "";
        }
        String temp1st_negative_string; // ③ 有没有“-”符号？
        if (str_original.substring(0, 1).equals("-")){ // 字串开始位置有减号？
            temp1st_negative_string = "-";
            str_original = str_original.substring(1);
        }else {
            temp1st_negative_string = "";
        }
        // The integer becomes one digit, a point and the next d digits, and the exponent grows by
        // the number of digits moved: twelve digits add 11, on top of any exponent already there
        // (Integer.parseInt accepts the '+'). The old decimals are dropped. substring(1, d + 1)
        // needs at least d + 1 digits, which both callers meet because their integer limit is not
        // below their decimal limit.
        if (str_original.length() > int_integer_can_display){ // ④ 整数位过长：只留第1位，其余转为小数，指数加上移动的位数
            final String temp1st_origlen_add_Enumber;
            if (temp1st_Enumber_string.equals(" E")){ // 原来已有指数
                temp1st_origlen_add_Enumber = String.valueOf((str_original.length() - 1)
                        + Integer.parseInt(temp2nd_Enumber_string));
            }else {
                temp1st_origlen_add_Enumber = String.valueOf(str_original.length() - 1);
            }
            final String filter_1st = // 整数第1位
                    str_original.substring(0, 1);
            final String filter_2nd = // 第2位起取可显示小数位数加1位
                    str_original.substring(1, int_decimal_can_display + 1);
            str_original = filter_1st;
            temp1st_Enumber_string = " E";
            temp2nd_Enumber_string = temp1st_origlen_add_Enumber;
            temp1st_dot_string = ".";
            temp2nd_dot_string = filter_2nd;
        }
        // Trailing zeros go first, so '2.500' prints '2.5' and '3.000' prints '3'.
        if (temp1st_dot_string.equals(".")){ // 处理小数部分
            String temp_decimal = temp2nd_dot_string;
            while (temp_decimal.endsWith("0")){ // 小数末端是0
                temp_decimal = temp_decimal.substring(0, temp_decimal.length()-1); // 去掉末端0
            }
            if (temp_decimal.length() == 0){
                temp1st_dot_string = ""; // 没有小数时去掉“.”
            }
            temp2nd_dot_string = temp_decimal;
            // With too many decimals, d + 1 of them are kept, zeros are trimmed again and '...'
            // marks the cut. If only zeros were kept, the point goes too, so '0.00000000001' with
            // limit 6 prints '0'.
            if (temp_decimal.length() > int_decimal_can_display){ // 小数位过长
                temp_decimal = temp_decimal.substring(0, int_decimal_can_display + 1);
                while (temp_decimal.endsWith("0")){
                    temp_decimal = temp_decimal.substring(0, temp_decimal.length()-1); // 去掉末端0
                }
                if (temp_decimal.length() == 0){
                    temp1st_dot_string = ""; // 没有小数时去掉“.”
                    temp2nd_dot_string = "";
                }else {
                    temp2nd_dot_string = temp_decimal + "..."; // 表示小数被截断
                }
            }
        }
        // A '+' is added only when the exponent starts with 1 to 9, which is the case for the
        // unsigned count made above.
        String nothing_or_negative; // 正指数前加“+”
        if (temp2nd_Enumber_string.equals("")){
            nothing_or_negative = ""; // 没有指数
        }else if ("123456789".contains(temp2nd_Enumber_string.substring(0, 1))){
            nothing_or_negative = "+"; // 带正
        }else {
            nothing_or_negative = ""; // 不带正
        }
        final String str_inputprocess_result = // 拼合总字串输出
                temp1st_negative_string // 负号
                + str_original // 整数
                + temp1st_dot_string // 小数点
                + temp2nd_dot_string // 小数
                + temp1st_Enumber_string // E
                + nothing_or_negative // 正号
                + temp2nd_Enumber_string; // 指数
        return str_inputprocess_result;
    }

    // 参数：
    // ① 用户按键：String
    // ② 现在的主显示屏幕字符串：String
    // 处理结果：更新后的主显示屏幕字符串
    private static String inputNumberAndPoint(String lastInput, String workBook){

        // 分出负号
        String lastInput_withoutprefix = workBook;
        String prefix;
        // The sign is taken off so the length limit and the '0' test see only digits, and it is
        // put back on the new text: '-0' with '7' gives '-7', and '-12' with '3' gives '-123'.
        boolean isNegative = lastInput_withoutprefix.indexOf("-") == 0; // 仅可能出现在首位
        if (isNegative){
            lastInput_withoutprefix = lastInput_withoutprefix.replace("-",""); // 删除
            prefix = "-"; // 负
        }else
            prefix = "";

        final String numpad_digits = "0123456789";
        if (numpad_digits.contains(lastInput)){ // 按下 数字键 0123456789
            // More than 20 unsigned characters refuses the key and returns the text unchanged,
            // sign included, so a number reaches at most 21 characters plus its sign.
            if (lastInput_withoutprefix.length() > 20)
                return workBook; // 字符串长度限制
            if (lastInput_withoutprefix.equals("0")){
                if (lastInput.equals("0")){
                    lastInput_withoutprefix = prefix + lastInput_withoutprefix; // 0后不再接0
                }else {
                    lastInput_withoutprefix = prefix + lastInput; // 以新数字代替0
                }
            }else {
                lastInput_withoutprefix = prefix + lastInput_withoutprefix + lastInput; // 数字直加
            }
        }
        // The point is appended to whatever is shown, so '0' becomes '0.' and a following '5'
        // gives '0.5'.
        if (lastInput.equals(".")){ // 按下 小数点
            if (lastInput_withoutprefix.contains("."))
                return workBook; // 点不出现两遍
            if (lastInput_withoutprefix.length() > 20)
                return workBook; // 字符串长度限制
            lastInput_withoutprefix = prefix + lastInput_withoutprefix + lastInput;
        }
        return lastInput_withoutprefix;
    }

    // 参数：
    // ① 主显示数字：String
    // ② 前运算式结果作业文本：String
    // ③ 运算符：String
    // ④ 是否把结果处理成主显示格式（展开E+1 ~ E+9）：boolean
    // 返回结果：前结果与主显示数字按运算符运算的结果
    private static String inputProcess(String inputNumber, String worktext, String operator, boolean fitforprimaryscreen){
        String str_inputprocess_last = worktext; // 前作业
        // Work text ' ' means there is no earlier result, so the shown number is the result.
        // Otherwise both strings are parsed as BigDecimal, which also accepts forms such as '5.'
        // and '-0', and an operator other than + - * / keeps the earlier result.
        if (!str_inputprocess_last.equals(" ")){ // 开始状态是空格，没有前结果
            final BigDecimal left_number = new BigDecimal(str_inputprocess_last);
            final BigDecimal right_number = new BigDecimal(inputNumber);
            BigDecimal str_inputprocess_new = new BigDecimal(str_inputprocess_last);  // 结果
            switch (operator){ // 主运算函数逻辑
                case "+":
                    // This compares text, so only "0" and "-0" count as zero, and for them the
                    // operator keeps the previous result. Division compares the value, so a zero
                    // being typed as "0." keeps it too and is never a divisor.
                    if(!inputNumber.equals("0")&&!inputNumber.equals("-0")) // 输入为0时保留前结果
                        str_inputprocess_new = left_number.add(right_number); // 加法
                    break;
                case "-":
                    if(!inputNumber.equals("0")&&!inputNumber.equals("-0")) // 输入为0时保留前结果
                        str_inputprocess_new = left_number.subtract(right_number); // 减法
                    break;
                case "*":
                    if(!inputNumber.equals("0")&&!inputNumber.equals("-0")) // 输入为0时保留前结果
                        str_inputprocess_new = left_number.multiply(right_number);
                    break;
                case "/":
                    // ROUND_UP rounds away from zero at the 999th decimal, so 1 / 3 ends in ...334
                    // before zeros are stripped.
                    if(right_number.signum()!=0) // 输入为0时保留前结果，避免除以0
                        str_inputprocess_new = // 除法保留999位小数
                            left_number.divide(right_number, 999, BigDecimal.ROUND_UP);
                    break;
            }
            // stripTrailingZeros can give exponent form: 100 + 900 yields '1E+3', which
            // filteOut_E1_E9 turns back into '1000' when screen form is asked for.
            str_inputprocess_last = str_inputprocess_new.stripTrailingZeros().toString(); // 舍弃尾数0
        }else {
            str_inputprocess_last = inputNumber; // 没有前结果时，结果即主显示数字
        }
        // input asks for screen form; conversion does not, and expands only its final converted
        // text.
        if (fitforprimaryscreen)
            return filteOut_E1_E9(str_inputprocess_last);
        else
            return str_inputprocess_last;
    }

    /**
     * Expands only a one-digit positive exponent at the very end, so 'E+10' and negative exponents
     * come back unchanged. Without a point, n zeros are appended, so '5E+3' gives '5000'. With a
     * point, the point moves n places right and zeros pad the number if the decimals run out:
     * '1.5E+3' gives '1500', and '1.23456E+3' gives '1234.56'.
     */
    private static String filteOut_E1_E9(String str){
        // 把 E+1 ~ E+9 的科学计数法展开成普通数字
        String temp = str;
        if (str.contains("E+")){
            if (str.indexOf("E+") == str.length() - 3){
                int len_txt = Integer.parseInt(str.substring(str.length() - 1)); // 一位数的指数
                temp = str.substring(0, str.length() - 3); // 去掉“E+n”
                if (!temp.contains(".")){

                    { // 整数直接补0
                        for (int i = 0; i < len_txt; i++){
                            temp += "0";
                        }
                    }

                }else {
                    { // 有小数
                        int f_len_txt = temp.indexOf(".");
                        int l_len_txt = temp.length() - 1; // 最后一位的下标
                        int decimal_len = l_len_txt - f_len_txt; // 小数位数
                        if (decimal_len <= len_txt){
                            temp = temp.replace(".", ""); // 去掉小数点
                            int missing_zeros = len_txt - decimal_len;
                            for (int i = 0; i < missing_zeros; i++){ // 补足差的0
                                temp += "0";
                            }
                        }else if (decimal_len > len_txt){
                            String down_str = temp.substring(f_len_txt + 1, f_len_txt + 1 + len_txt);
                            temp = temp.replace("." + down_str, down_str + "."); // 小数点右移
                        }
                    }
                }
            }
        }
        return temp;
    }

    // 参数：
    // ① 主显示数字：String
    // ② 前运算式结果作业文本：String
    // ③ 运算符：String
    // ④ 换算类型（换算倍率，或“温度转换 # 原单位 # 目标单位”）：String
    // 返回结果：当前运算结果的换算结果
    private static String conversion  (String str_inputprocess_result, String str_inputprocess_last, String str_operator, String conversion_type){
        // The pending operation is recomputed in raw form, so the BigDecimal below carries the
        // exact value, exponent included.
        String result = inputProcess(
                str_inputprocess_result, str_inputprocess_last, str_operator, false); // 先算出当前运算结果
        BigDecimal str_inputprocess_result_BigDecimal_value = new BigDecimal(result);
        // The type splits on ' # ' into a marker, the source unit and the target unit. The value
        // goes to Celsius first, then to the target. Equal units return the computed result
        // untouched. A Celsius or unrecognised source matches no case and is used as Celsius, and
        // an unrecognised target restores the original value.
        if (conversion_type.contains("温度转换")) { // 温度的算法
            String[] partOfType = conversion_type.split(" # ");
            String temperatureType_front = partOfType[1];
            String temperatureType_behind = partOfType[2];
            if (!temperatureType_front.equals(temperatureType_behind)) {
                    final BigDecimal original_value = str_inputprocess_result_BigDecimal_value;
                    // Example: 212 °F is (212 - 32) × 5 / 9 = 100 at scale 999; stripping zeros
                    // gives '1E+2', and the final expansion gives '100'.
                    switch (temperatureType_front) { // 先换算为摄氏度
                        case "华氏度 (°F)":
                            str_inputprocess_result_BigDecimal_value =
                                    // 摄氏度 = (华氏度 - 32) × 5 ÷ 9
                                    str_inputprocess_result_BigDecimal_value
                                            .subtract(new BigDecimal("32"))
                                            .multiply(new BigDecimal("5"))
                                            .divide  (new BigDecimal("9"),
                                                     999,
                                                     BigDecimal.ROUND_UP);
                            break;
                        case "兰氏度 (°R)":
                            str_inputprocess_result_BigDecimal_value =
                                    // 摄氏度 = 兰氏度 × 5 ÷ 9 - 273.15
                                    str_inputprocess_result_BigDecimal_value
                                            .multiply(new BigDecimal("5"))
                                            .divide  (new BigDecimal("9"),
                                                     999,
                                                     BigDecimal.ROUND_UP)
                                            .subtract(new BigDecimal("273.15"));
                            break;
                        case "开氏度 (°K)":
                            str_inputprocess_result_BigDecimal_value =
                                    // 摄氏度 = 开氏度 - 273.15
                                    str_inputprocess_result_BigDecimal_value
                                            .subtract(new BigDecimal("273.15"));
                            break;
                        // Multiplying by 1.25 is 5 / 4 with no rounding; the reverse step below
                        // divides by 1.25 at scale 999.
                        case "列氏度 (°Re)":
                            str_inputprocess_result_BigDecimal_value =
                                    // 摄氏度 = 列氏度 × 5 ÷ 4
                                    str_inputprocess_result_BigDecimal_value
                                            .multiply(new BigDecimal("1.25"));
                            break;
                    }
                    switch (temperatureType_behind) { // 再由摄氏度换算为目标单位
                        case "摄氏度 (°C)":
                            break;
                        case "华氏度 (°F)":
                            str_inputprocess_result_BigDecimal_value =
                                    // 华氏度 = 摄氏度 × 9 ÷ 5 + 32
                                    str_inputprocess_result_BigDecimal_value
                                            .multiply(new BigDecimal("9"))
                                            .divide  (new BigDecimal("5"), 999, BigDecimal.ROUND_UP)
                                            .add     (new BigDecimal("32"));
                            break;
                        case "兰氏度 (°R)":
                            str_inputprocess_result_BigDecimal_value =
                                    // 兰氏度 = (摄氏度 + 273.15) × 9 ÷ 5
                                    str_inputprocess_result_BigDecimal_value
                                            .add     (new BigDecimal("273.15"))
                                            .multiply(new BigDecimal("9"))
                                            .divide  (new BigDecimal("5"), 999, BigDecimal.ROUND_UP);
                            break;
                        case "开氏度 (°K)":
                            str_inputprocess_result_BigDecimal_value =
                                    // 开氏度 = 摄氏度 + 273.15
                                    str_inputprocess_result_BigDecimal_value
                                            .add     (new BigDecimal("273.15"));
                            break;
                        case "列氏度 (°Re)":
                            str_inputprocess_result_BigDecimal_value =
                                    // 列氏度 = 摄氏度 × 4 ÷ 5
                                    str_inputprocess_result_BigDecimal_value
                                            .divide(new BigDecimal("1.25"), 999, BigDecimal.ROUND_UP);
                            break;
                        default: // 未知目标单位时不换算
                            str_inputprocess_result_BigDecimal_value = original_value;
                            break;
                    }
                    result = str_inputprocess_result_BigDecimal_value.stripTrailingZeros().toString();
            }
        }else { // 乘以换算倍率
            // Any other type must parse as a decimal rate: 2500 with rate 0.001 is 2.500, shown as
            // '2.5'.
            BigDecimal param = new BigDecimal(conversion_type); // conversion_type即所要的换算率
            result = str_inputprocess_result_BigDecimal_value
                    .multiply(param).stripTrailingZeros().toString();
        }
        // A zero written with an exponent, such as '0E+3', is reduced to plain '0'.
        if (result.startsWith("0E")) result = "0";
        return filteOut_E1_E9(result);
    }

    // 金额输入：更新数字并转为中文大写金额
    public static String[] inputMoney(String inputstr, TextView bigTextView, TextView smallTextView1, String str_bigwindow, String str_smallwindow){
        // 返回字符串数组
        final String[] temp = new String[2];
        temp[0] = str_bigwindow; // 主显示屏幕控件文字
        temp[1] = str_smallwindow; // 中文大写金额控件文字
        if (inputstr.equals("C")){
            temp[0] = "0";
            temp[1] = "零 \u5143\u6574";
            { // 刷新屏幕
                refresh_Money_TextView("0",
                                       "零 \u5143\u6574", bigTextView, smallTextView1);
            }
        }else
        if (inputstr.equals(".")){ // 按下小数点：大写金额不变
            final String temp_inputstr =
                            inputMoneyNumberAndPoint(inputstr, str_bigwindow);
            final String conversion_result =
                            str_smallwindow;
            { // 刷新屏幕
                refresh_Money_TextView(temp_inputstr,
                                       conversion_result, bigTextView, smallTextView1);
            }
            temp[0] = temp_inputstr;
            temp[1] = conversion_result;
        }else{
            // A key that inputMoneyNumberAndPoint refuses returns the text unchanged, and
            // chineseMoney simply renders the same amount again.
            final String temp_inputstr =
                            inputMoneyNumberAndPoint(inputstr, str_bigwindow);
            final String conversion_result =
                            chineseMoney(temp_inputstr);
            { // 刷新屏幕
                refresh_Money_TextView(temp_inputstr,
                                       conversion_result, bigTextView, smallTextView1);
            }
            temp[0] = temp_inputstr;
            temp[1] = conversion_result;
        }
        return temp;
    }

    /**
     * The string is shown and converted as given, without the 15-digit and two-decimal limits that
     * typed keys get, and chineseMoney ignores a decimal part longer than two digits.
     */
    public static String[] pasteMoney(String numbers, TextView bigTextView, TextView smallTextView1, String str_bigwindow, String str_smallwindow){
        // 返回字符串数组
        final String[] temp = new String[2];
        temp[0] = str_bigwindow;
        temp[1] = str_smallwindow;
        final String conversion_result =
                    chineseMoney(numbers);
        { // 刷新屏幕
            refresh_Money_TextView(numbers,
                                   conversion_result, bigTextView, smallTextView1);
        }
        temp[0] = numbers;
        temp[1] = conversion_result;
        return temp;
    }

    // 刷新屏幕
    private static void
                refresh_Money_TextView(String money_number, String money_chinese,
                                       TextView bigTextView, TextView smallTextView1){
        bigTextView.setText(money_number); // 主显示屏幕
        smallTextView1.setText(money_chinese); // 中文大写金额屏幕
    }

    // 金额数字与小数点输入
    private static String inputMoneyNumberAndPoint(String lastInput, String workBook){
        if (lastInput.equals(".")){
            if (workBook.contains("."))
                return workBook; // 点不出现两遍
            else
                return workBook + lastInput; // 点直加
        }
        // Limits are tested before the key is known to be a digit: with two decimals already
        // typed, or 15 digits and no point, any further key is refused. '12.34' has (5 - 1) - 2 =
        // 2 decimals, so '5' is refused. A point is handled above, so 15 digits can still take
        // one.
        if (workBook.contains(".")){

            if ((workBook.length() - 1) - workBook.indexOf(".") >= 2){
                return workBook; // 小数点后最多2位
            }
        }else {
            if (workBook.length() >= 15){
                return workBook; // 整数最多15位
            }
        }
        String result;
        final String numpad_digits = "0123456789";
        // A lone '0' is replaced, so '0' then '7' gives '7', while '0.' then '7' gives '0.7'. Keys
        // that are neither digit nor point return the text unchanged.
        if (numpad_digits.contains(lastInput)){ // 按下 0 ~ 9
            if (workBook.equals("0")){ // 以新数字代替0
                result = lastInput;
            }else {
                result = workBook + lastInput;
            }
        }else{
            result = workBook;
        }
        return result;
    }

    // 传入数字字符串，返回中文大写金额
    private static String chineseMoney(String money_number){
        String str_int = money_number; // 整数部分
        String str_decimal = ""; // 小数部分
        if (str_int.contains(".")){
            int dot_index = str_int.indexOf(".");
            str_int = money_number.substring(0, dot_index); // 不要.
            str_decimal = money_number.substring(dot_index+1, money_number.length()); // 不要.
        }else
            str_int = money_number;
        int len_int = str_int.length();
        String temp_currency = "";
        // i is the place counted from the units (0 units, 1 tens, and so on) and len is the index
        // of that digit in the string. Each piece is put in front of the text built so far.
        for (int i=0;i<len_int;i++){ // 从个位往高位逐位处理
            int len = len_int-1-i; // 当前位的下标
            String temp_var_digit = chineseComparisonTable( str_int.substring(len, len+1) );
            String temp_var_digit_before = ""; // 低一位的数字
            if (len_int > 1 && i > 0){
                temp_var_digit_before = str_int.substring(len+1, len+2);
            }
            // A zero is dropped at the units place of each group of four (i = 0, 4, 8, 12), and
            // elsewhere when the next lower digit is also 0, so a run of zeros leaves at most one
            // 零. 1005 gives 壹仟零伍: the zero at i = 1 stays because the units digit is 5, and the
            // one at i = 2 goes. A one-digit '0' stays 零.
            if (temp_var_digit.equals("零")){ // 个、万、亿、兆位的零，以及低一位也是0的零都不显示
                if (len_int > 1){
                    switch (i){
                        case 0:case 4:case 8:case 12:
                            temp_var_digit = ""; break;
                        case 1:case 5:case 9:case 13:
                        case 2:case 6:case 10:case 14:
                        case 3:case 7:case 11:case 15:
                            if (temp_var_digit_before.equals("0")) temp_var_digit = ""; break;
                    }
                }
            }else {
                switch (i){ // 拾、佰、仟
                    case 1:case 5:case 9:case 13:
                        temp_var_digit = temp_var_digit + "拾";   break;
                    case 2:case 6:case 10:case 14:
                        temp_var_digit = temp_var_digit + "佰";   break;
                    case 3:case 7:case 11:case 15:
                        temp_var_digit = temp_var_digit + "仟";   break;
                }
            }
            // The group marker is added at i = 4, 8 and 12 even when that digit is zero. At 亿 and
            // 兆 the four digits just below are checked, and if all are 0 their marker is removed
            // from the text built so far: 100000000 gets 万 at i = 4, which is dropped at i = 8,
            // leaving 壹亿.
            switch (i){ // 万、亿、兆
                case 4:  temp_var_digit = temp_var_digit + "万  "; break;
                case 8:{
                    temp_var_digit = temp_var_digit + "亿  ";
                    if (str_int.substring(len_int-8, len_int-4).equals("0000")) // 万级四位全为0时去掉“万”
                        temp_currency = temp_currency.replace("万  ", ""); }
                    break;
                case 12: {
                    temp_var_digit = temp_var_digit + "兆  ";
                    if (str_int.substring(len_int-12, len_int-8).equals("0000")) // 亿级四位全为0时去掉“亿”
                        temp_currency = temp_currency.replace("亿  ", ""); }
                    break;
            }
            temp_currency = temp_var_digit + temp_currency;
        }
        String temp_currency_decimal_digit = "";
        String temp_currency_decimals = "";
        int len_decimal = str_decimal.length();
        // Only one or two decimals are rendered, and '0' or '00' counts as none. An empty or
        // longer decimal part is skipped too, and all of these end in 元整. '3.05' gives 叁 元 零 角 伍
        // 分.
        if (len_decimal > 0 && len_decimal <= 2){
            boolean is_decimal_0 = false;
            boolean is_decimal_00 = false;
            // 小数全为0时按整数处理
            if (len_decimal == 1){
                if (str_decimal.equals("0")){
                    is_decimal_0 = true;
                }
            }
            if (len_decimal == 2){
                if (str_decimal.equals("00")){
                    is_decimal_00 = true;
                }
            }
            if (!is_decimal_0 && !is_decimal_00){
                for (int i = 0; i < len_decimal; i++){
                    temp_currency_decimal_digit = chineseComparisonTable(
                            str_decimal.substring(i, i+1));
                    switch (i){
                            case 0: temp_currency_decimal_digit = temp_currency_decimal_digit + " 角 "; break;
                            case 1: temp_currency_decimal_digit = temp_currency_decimal_digit + " 分 "; break;
                        }
                    temp_currency_decimals = temp_currency_decimals + temp_currency_decimal_digit;
                }
            }

        }
        // temp_currency_decimal_digit stays empty only when no decimal digit was converted; then
        // the amount ends in 元整.
        if (temp_currency_decimal_digit.length() == 0){
            return temp_currency + " 元整";
        }else
            return temp_currency + " 元 " + temp_currency_decimals;
    }

    // 传入参数：1位数字
    // 返回字符串：对应的中文大写数字
    private static String chineseComparisonTable(String currency){
        // Any text other than one digit 0 to 9 yields an empty string.
        String chinese_digit = "";
        switch (currency){
            case "0":chinese_digit = "零";break;
            case "1":chinese_digit = "壹";break;
            case "2":chinese_digit = "贰";break;
            case "3":chinese_digit = "叁";break;
            case "4":chinese_digit = "肆";break;
            case "5":chinese_digit = "伍";break;
            case "6":chinese_digit = "陆";break;
            case "7":chinese_digit = "柒";break;
            case "8":chinese_digit = "捌";break;
            case "9":chinese_digit = "玖";break;
        }
        return chinese_digit;
    }
}
