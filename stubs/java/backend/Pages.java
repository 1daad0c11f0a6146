// Stand-in for the app's API server (project stand-in): PageHelper-style pages.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.List;

/**
 * Builds the app's {@code Page} object (model/base/Page.kt, PageHelper fields) from a full list.
 * Requests send {@code pageIndex} (1-based; below 1 counts as 1) and {@code pageSize} (default 10;
 * 0 or less means everything on one page). A page past the end has an empty list.
 */
public final class Pages {
    public static final int DEFAULT_PAGE_SIZE = 10;

    private Pages() {}

    /** The page the call asks for (body fields pageIndex, pageSize). */
    public static JsonObject of(List<? extends JsonElement> all, Call call) {
        int pageNum = call.intOr("pageIndex", call.intOr("pageNum", 1));
        return of(all, pageNum, call.intOr("pageSize", DEFAULT_PAGE_SIZE));
    }

    public static JsonObject of(List<? extends JsonElement> all, int pageNum, int pageSize) {
        int total = all.size();
        if (pageNum < 1) pageNum = 1;
        if (pageSize <= 0) {
            pageNum = 1;
            pageSize = total;
        }
        int pages = pageSize == 0 ? 0 : (int) ((total + (long) pageSize - 1) / pageSize);
        int from = (int) Math.min((long) (pageNum - 1) * pageSize, total);
        int to = Math.min(from + pageSize, total);
        JsonArray list = new JsonArray();
        for (JsonElement e : all.subList(from, to)) list.add(e);

        JsonObject p = new JsonObject();
        p.addProperty("pageNum", pageNum);
        p.addProperty("pageSize", pageSize);
        p.addProperty("size", list.size());
        p.addProperty("startRow", list.size() == 0 ? 0 : from + 1);
        p.addProperty("endRow", list.size() == 0 ? 0 : to);
        p.addProperty("total", total);
        p.addProperty("pages", pages);
        p.add("list", list);
        p.addProperty("prePage", pageNum > 1 ? pageNum - 1 : 0);
        p.addProperty("nextPage", pageNum < pages ? pageNum + 1 : 0);
        p.addProperty("isFirstPage", pageNum == 1);
        p.addProperty("isLastPage", pageNum >= pages);
        p.addProperty("hasPreviousPage", pageNum > 1);
        p.addProperty("hasNextPage", pageNum < pages);
        // PageHelper's navigation window of 8 page numbers around the current page
        int navFirst = Math.max(1, Math.min(pageNum - 4, pages - 7));
        int navLast = Math.min(pages, navFirst + 7);
        p.addProperty("navigatePages", 8);
        p.addProperty("navigateFirstPage", pages == 0 ? 0 : navFirst);
        p.addProperty("navigateLastPage", pages == 0 ? 0 : navLast);
        return p;
    }
}
