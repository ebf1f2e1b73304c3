package com.renvitra.shop.chat.indexbar;

/**
 * Implemented by list items that can pin a header tag while the list scrolls.
 */
public interface ISuspensionInterface {
    /**
     * 是否需要被置顶悬停，RecyclerView滚动的时候
     * @return false不需要 true需要。
     */
    boolean isShowSuspension();

    /**
     * 该 条目显示的悬停tag
     * @return 字符串tag
     */
    String getSuspensionTag();

}
