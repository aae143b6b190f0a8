package wx.lanlin.gcl.welfare.listener;

/**
 * Callbacks for swiping an item away and for releasing a dragged item.
 */
public interface DragListener{

        /**
         * 当某个Item被滑动删除的时候
         * @param isDelete 是否删除当前的item
         */
        void deleteState(boolean isDelete);

        /***
         * 当拖动状态结束后释放，调用此方法实现自己的逻辑
         * @param isChanged ture：成功交换，false：未成功交换
         */
        void dragState(boolean isChanged);

}
