/*
 * Optional colors, background image and countdown settings for a Block; Block reads restTime from
 * here to compute its remaining time.
 */
package com.garledex.huamao.data.network.api.model;

import com.garledex.huamao.data.network.ActionEvent;

public class BlockExtension {
    public String restTime;      //倒计时
    public String duration;      //过期时间
    public String textColor;     //文字颜色
    public String backColor;    //背景颜色
    public String backActivityId; //背景活动id
    public String backImage;    //背景图片
    public String backImageScale;  //背景图片比例
    public ActionEvent skipEvent;     //背景活动跳转
}
