/*
 * Carries a slide-mode response: a result code, the page count, the current page, a file name and
 * the server width and height. The server size has no getter and is read through the public
 * fields.
 */
package com.soldevan.uboardandroid.bean.tcp;

public class PptSlideModeResponseAction {

    public int responseCode = -1;
    public int pages = 0;
    public int curPage = 0;
    public String fileName;
    public int serverWidth = -1;
    public int serverHeight = -1;

    /**
     * The parameter names differ from the fields: resultCode sets responseCode, pagenum sets
     * pages, and curpage sets curPage.
     */
    public PptSlideModeResponseAction(int resultCode, int pagenum, int curpage, String filename, int sWidth, int sHeight) {
        this.responseCode = resultCode;
        this.pages = pagenum;
        this.curPage = curpage;
        this.fileName = filename;
        this.serverWidth = sWidth;
        this.serverHeight = sHeight;
    }

    public int getResponseCode() {
        return responseCode;
    }

    /**
     * Returns curPage, the current page, not the page count.
     */
    public int getPptCurPage() {
        return curPage;
    }

    /**
     * Returns pages, the total page count.
     */
    public int getPptPageNum() {
        return pages;
    }

    public String getFileName() {
        return fileName;
    }
}
