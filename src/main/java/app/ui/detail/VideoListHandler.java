package app.ui.detail;

import com.pelvovan.movieapplication.ui.detail.DetailPresenter;

import app.model.Video;
import d.j.b.d.a;
import d.j.e.k_2;
import d.j.e.q;
import d.j.e.v;
import app.network.api.callback.ResponseListener;

/**
 * Appends videos to presenter.streams. An empty array adds one "404 NOT FOUND" entry, so a
 * successful parse never leaves the list empty.
 */
public class VideoListHandler implements ResponseListener {

    public final DetailPresenter presenter;

    public void onSuccess(String result) {
        try {
            k_2 videoArray = a.v(result).i().r("BENKKSTUDIO");
            if(videoArray.size() != 0){
                for(int i = 0; i < videoArray.size(); i++) {
                    q videoObject = videoArray.q(i).i();
                    int video_id = videoObject.q("video_id").c();
                    String video_name = videoObject.q("video_name").p();
                    String video_tmdb = videoObject.q("video_tmdb").p();
                    String video_type = videoObject.q("video_type").p();
                    String video_url = videoObject.q("video_url").p();

                    presenter.streams.add(new Video(video_id, video_name, video_tmdb, video_type, video_url));
                }
            }else presenter.streams.add(new Video(0, "", "0", "404 NOT FOUND", ""));
        } catch (v e) {
            // Entries added before the parse error stay in the list.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String error) {

    }

    public VideoListHandler(DetailPresenter presenter) {
        this.presenter = presenter;
    }
}
