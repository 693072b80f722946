package listener;

public interface LoadMoreListener {

    void onLoadMore(String total);
}
