/*
 * One item inside a Block. It exposes its image URL and ratio for display, and maps its own fields
 * onto the ReportInfo getters used for reporting.
 */
package com.garledex.huamao.data.network.api.model;

import java.util.List;

import com.garledex.huamao.data.network.ActionEvent;
import com.garledex.huamao.module.common.report.ReportInfo;
import com.garledex.huamao.sdk.util.ImageTypeUtils;

public class Cell implements HasImageUrl, ReportInfo {

    public String cellId;

    public String cellType;

    public String title;

    public String desc;

    public String reportType;

    public String reportParam;

    public String adType;

    public String adId;

    public String imageUrl;

    public String imageScale;

    public ActionEvent skipEvent;

    public String flagUrl;

    public int index;

    public CellPriceInfo cellExtension;

    private List<StyledText> descStyleTexts;

    /**
     * Delegates to StyledText, so a null or empty descStyleTexts yields an empty builder rather
     * than null.
     */
    public CharSequence getDescStyledText() {
        return StyledText.toSpannableText(descStyleTexts);
    }

    @Override
    public String getContent() {
        // Falls back to an empty string so the report content is never null when there is no skip
        // event.
        return skipEvent == null ? "" : skipEvent.eventType;
    }

    @Override
    public String getId() {
        // The report id is taken from reportType, and getType below returns reportParam.
        return reportType;
    }

    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public String getType() {
        return reportParam;
    }

    public float getImageRatio() {
        // The ratio comes from the imageScale string as parsed by ImageTypeUtils.
        return ImageTypeUtils.parseFloat(imageScale);
    }
}
