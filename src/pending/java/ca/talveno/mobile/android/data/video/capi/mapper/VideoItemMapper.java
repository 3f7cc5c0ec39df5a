package ca.talveno.mobile.android.data.video.capi.mapper;

import ca.talveno.mobile.android.data.common.mapper.Mapper;
import ca.talveno.mobile.android.data.video.capi.authentication.mapper.AuthenticationMapper;
import ca.talveno.mobile.android.data.video.capi.content.entity.ContentPackageData;
import ca.talveno.mobile.android.data.video.capi.content.mapper.ContentPackageMapper;
import ca.talveno.mobile.android.data.video.capi.entity.VideoItemData;
import ca.talveno.mobile.android.data.video.capi.keyword.entity.KeywordData;
import ca.talveno.mobile.android.data.video.capi.keyword.mapper.KeywordMapper;
import ca.talveno.mobile.android.data.video.capi.media.image.entity.ImageData;
import ca.talveno.mobile.android.data.video.capi.media.image.mapper.ImageMapper;
import ca.talveno.mobile.android.data.video.capi.media.mapper.MediaMapper;
import ca.talveno.mobile.android.data.video.capi.owner.mapper.OwnerMapper;
import ca.talveno.mobile.android.data.video.capi.season.mapper.SeasonMapper;
import ca.talveno.mobile.android.data.video.capi.tag.entity.TagData;
import ca.talveno.mobile.android.data.video.capi.tag.mapper.TagMapper;

import java.util.ArrayList;
import java.util.List;

import tag.Tag;

import image.Image;

import content.ContentPackage;

import videoitem.VideoItem;

import keyword.Keyword;

/**
 * A VideoItemMapper which implements Mapper. The map from method will map the data layer (entities)
 * to the repository layer (domain)
 */
public class VideoItemMapper implements Mapper<VideoItemData, VideoItem> {

    /**
     * Every list on the result is a new non-null list, empty when the source list is null or
     * empty, so callers need no null check on lists. Object-typed and untyped-list fields are
     * passed through by reference.
     */
    @Override
    public VideoItem mapFrom(VideoItemData entity) {
        if (entity == null) {
            return null;
        }

        List<Keyword> keywords;
        KeywordMapper keywordMapper = new KeywordMapper();
        keywords = new ArrayList<>();
        // The isEmpty check only skips an empty loop; without it the result is the same empty
        // list.
        if (entity.getKeywords() != null && !entity.getKeywords().isEmpty()) {
            for (KeywordData keyword : entity.getKeywords()){
                // Null elements are kept: the mapper returns null for them and that null is added
                // to the list.
                keywords.add(keywordMapper.mapFrom(keyword));
            }
        }
        List<Tag> tags;
        TagMapper tagMapper = new TagMapper();
        tags = new ArrayList<>();
        if (entity.getTags() != null && !entity.getTags().isEmpty()) {
            for (TagData tag : entity.getTags()) {
                tags.add(tagMapper.mapFrom(tag));
            }
        }
        List<Image> images;
        ImageMapper imageMapper = new ImageMapper();
        images = new ArrayList<>();
        if (entity.getImages() != null && !entity.getImages().isEmpty()) {
            for (ImageData image : entity.getImages()){
                images.add(imageMapper.mapFrom(image));
            }
        }
        List<ContentPackage> contentPackages;
        ContentPackageMapper contentPackageMapper = new ContentPackageMapper();
        contentPackages = new ArrayList<>();
        if (entity.getContentPackages() != null && !entity.getContentPackages().isEmpty()) {
            for (ContentPackageData contentPackage : entity.getContentPackages()){
                contentPackages.add(contentPackageMapper.mapFrom(contentPackage));
            }
        }
        // Nested objects go through their own mappers, which may return null when the field is
        // absent; the order of the builder calls does not change the result.
        return new VideoItem.VideoItemBuilder()
                .id(entity.getId())
                .name(entity.getName())
                .desc(entity.getDesc())
                .shortDesc(entity.getShortDesc())
                .type(entity.getType())
                .owner(new OwnerMapper().mapFrom(entity.getOwner()))
                .media(new MediaMapper().mapFrom(entity.getMedia()))
                .season(new SeasonMapper().mapFrom(entity.getSeason()))
                .episode(entity.getEpisode())
                .agvotCode(entity.getAgvotCode())
                .qfrCode(entity.getQfrCode())
                .airingOrder(entity.getAiringOrder())
                .broadcastDate(entity.getBroadcastDate())
                .broadcastTime(entity.getBroadcastTime())
                .broadcastDateTime(entity.getBroadcastDateTime())
                .lastModifiedDateTime(entity.getLastModifiedDateTime())
                .gameId(entity.getGameId())
                .duration(entity.getDuration())
                .keywords(keywords)
                .tags(tags)
                .images(images)
                .contentPackages(contentPackages)
                .authentication(new AuthenticationMapper().mapFrom(entity.getAuthentication()))
                .nextAuthentication(entity.getNextAuthentication())
                .ratingWarnings(entity.getRatingWarnings())
                .people(entity.getPeople())
                .broadcastNetworks(entity.getBroadcastNetworks())
                .build();
    }
}
