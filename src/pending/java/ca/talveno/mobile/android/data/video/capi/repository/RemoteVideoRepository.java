package ca.talveno.mobile.android.data.video.capi.repository;

import ca.talveno.mobile.android.data.api.video.VideoApi;
import ca.talveno.mobile.android.data.api.video.VideosService;
import ca.talveno.mobile.android.data.video.capi.entity.VideoItemData;
import ca.talveno.mobile.android.data.video.capi.entity.VideosResponseData;
import ca.talveno.mobile.android.data.video.capi.mapper.VideoItemMapper;

import functional.ThrowingFunction;

import io.reactivex.a0_2;

import java.util.ArrayList;
import java.util.List;

import videoitem.VideoItem;

import videorepository.VideoRepository;

import videosrequest.VideosRequest;

/**
 * This repository serves as a go between for pulling video data
 * from CAPI and giving it to whoever might request it.
 */
public class RemoteVideoRepository implements VideoRepository
{
    private VideosService mVideosService;
    private VideoApi mVideoApi;

    /**
     * Both dependencies are stored as given; only the VideosService is used by getVideos.
     */
    public RemoteVideoRepository(VideosService videosService, VideoApi videoApi)
    {
        mVideosService = videosService;
        mVideoApi = videoApi;
    }

    @Override
    public a0_2<List<VideoItem>> getVideos(VideosRequest.VideosQuery videosQuery)
    {
        // Fetches the response from the query's URL and maps it lazily, so the mapping runs only
        // when the stream emits.
        return mVideosService.getItemsByUrl(videosQuery.getUrl())
            .v(new ThrowingFunction<VideosResponseData, List<VideoItem>>()
            {
                @Override
                public List<VideoItem> apply(VideosResponseData responseData) throws Exception
                {
                    // A fresh list and mapper per emission keep separate subscriptions from
                    // sharing state.
                    List<VideoItem> videos = new ArrayList<>();
                    VideoItemMapper videoItemMapper = new VideoItemMapper();

                    // A response with no Items key makes getItems null, and the loop then throws;
                    // the exception goes to the stream's error path because apply is declared to
                    // throw.
                    for(ca.talveno.mobile.android.data.video.capi.entity.VideoItemData videoItem : responseData.getItems())
                    {
                        // Items keep the order the response listed them in.
                        videos.add(videoItemMapper.mapFrom(videoItem));
                    }

                    return videos;
                }
            });
    }
}
