/*
 * Describes one design work as returned in listings: its id, title and cover URL, two
 * classification levels and a category, each held both as an int code and as display text, plus
 * labels and a hit count. Plain accessors only, so nothing keeps a code and its text consistent.
 * Reference fields stay null and int fields stay 0 until set.
 */
package com.telvonor.b.bean;

public class WorkItem {
    /**
     * designerWorkId : string
     * title : string
     * coverUrl : string
     * classify1 : 0
     * classify1String : string
     * classify2 : 0
     * classify2String : string
     * category : 0
     * categoryString : string
     * labels : string
     * hits : 0
     */

    private String designerWorkId;
    private String title;
    private String coverUrl;
    /**
     * The int code and classify1String are set separately, so changing one through its setter
     * leaves the other unchanged. classify2 and category follow the same pattern.
     */
    private int classify1;
    private String classify1String;
    private int classify2;
    private String classify2String;
    private int category;
    private String categoryString;
    /**
     * A single string, not a list, so any splitting into separate labels is left to the caller.
     */
    private String labels;
    /**
     * Held as text, so numeric use needs parsing: Integer.parseInt("12") gives 12, and a null or
     * non-numeric value throws NumberFormatException.
     */
    private String hits;

    public String getDesignerWorkId() {
        return designerWorkId;
    }

    public void setDesignerWorkId(String designerWorkId) {
        this.designerWorkId = designerWorkId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public int getClassify1() {
        return classify1;
    }

    public void setClassify1(int classify1) {
        this.classify1 = classify1;
    }

    public String getClassify1String() {
        return classify1String;
    }

    public void setClassify1String(String classify1String) {
        this.classify1String = classify1String;
    }

    public int getClassify2() {
        return classify2;
    }

    public void setClassify2(int classify2) {
        this.classify2 = classify2;
    }

    public String getClassify2String() {
        return classify2String;
    }

    public void setClassify2String(String classify2String) {
        this.classify2String = classify2String;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getCategoryString() {
        return categoryString;
    }

    public void setCategoryString(String categoryString) {
        this.categoryString = categoryString;
    }

    public String getLabels() {
        return labels;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    public String getHits() {
        return hits;
    }

    public void setHits(String hits) {
        this.hits = hits;
    }
}
