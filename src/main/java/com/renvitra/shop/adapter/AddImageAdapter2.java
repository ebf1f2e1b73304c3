/*
 * Turns a list of picked images into a grid of thumbnails that ends in an "add" slot while fewer
 * than limit images are held. The caller owns datas and reads it back after edits. getItemCount
 * and onBindViewHolder apply the same size-versus-limit rules, so both must change together.
 * Clicks either open ImagePagerActivity on one image or go out through OnMyItemClickListener to
 * add or delete an image. A delete removes the entry from the shared list and then redraws every
 * row.
 */
package com.renvitra.shop.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jph.takephoto.model.TImage;
import com.renvitra.shop.R;
import com.renvitra.shop.activity.ImagePagerActivity;
import com.renvitra.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class AddImageAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Every row, image or add slot, uses this one holder and layout, and visibility settings
     * decide which views show.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public RoundImageView imageView;
        public ImageView deleteImage;
        public TextView mTvSize;
        private ImageView mIvAddImag;

        public ItemViewHolder(View itemView) {
            super(itemView);
            imageView = (RoundImageView) itemView.findViewById(R.id.iv_small_image);
            deleteImage = (ImageView) itemView.findViewById(R.id.iv_delete);
            mTvSize = (TextView) itemView.findViewById(R.id.tv_size);
            mIvAddImag = (ImageView) itemView.findViewById(R.id.iv_add);
        }
    }

    private LayoutInflater mInflater;

    //用户上传图片的集合
    public  List<TImage> datas;

    //限制上传数量
    public int limit;
    /**
     * May stay null; the add paths check for that, but the delete click calls it without a check.
     */
    private OnMyItemClickListener mOnMyItemClickListener;

    /**
     * Extra keys that ImagePagerActivity is expected to read. The "comeFrom" key below is written
     * inline instead.
     */
    public static final String INTENT_IMAGESIZE = "imagesize";
    public static final String INTENT_IMGURLS = "imgurls";
    public static final String INTENT_POSITION = "position";
    public Context mContext;

    /**
     * datas is held, not copied, so deletes made here change the caller's list.
     */
    public AddImageAdapter2(Context mContext, int limit, List<TImage> datas){
        this.limit = limit;
        this.datas = datas;
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
    }


    /**
     * addPicture fires on a tap on the add slot. delete fires with the row index before that entry
     * leaves datas, so the caller can still read the entry.
     */
    public interface  OnMyItemClickListener{
        void addPicture();
        void delete(int position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_add_image2, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ItemViewHolder itemHolder = (ItemViewHolder) holder;
        itemHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap previews when it lands on a real image: the list is non-empty and either
                // full or the row is not the trailing add slot. Example: with limit 3 and 2
                // images, rows 0 and 1 preview and row 2 asks for a new picture.
                if (datas != null && datas.size() != 0 && (datas.size() >= limit || position != datas.size())) {
                    //要查看的图片链接
                    Intent intent = new Intent();
                    List<String> imgurls = new ArrayList<>();
                    // Fixed 1080x1920 size sent along to the pager.
                    ImagePagerActivity.ImageSize imagesize = new ImagePagerActivity.ImageSize(1080,1920);
                    
                    // Only the tapped image's path is sent, so the pager gets a one-element list.
                    imgurls.add(datas.get(position).getCompressPath());
                    intent.putStringArrayListExtra(INTENT_IMGURLS,new ArrayList<String>(imgurls));

                    intent.putExtra(INTENT_POSITION, position);
                    intent.putExtra(INTENT_IMAGESIZE, imagesize);
                    // Pushed images are marked 0 (network), others 1 (local), so the pager knows
                    // how to load the path.
                    if(datas.get(position).isHasPushed()){
                        intent.putExtra("comeFrom",0); //0 表示网络图片
                    }else{
                        intent.putExtra("comeFrom",1); //1 表示本地图片
                    }

                    intent.setClass(mContext, ImagePagerActivity.class);
                    mContext.startActivity(intent);

                }else {
                    //添加图片
                    if (null != mOnMyItemClickListener)
                        mOnMyItemClickListener.addPicture();
                }
            }
        });
        //添加图片跳转
        itemHolder.mIvAddImag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same test as the image click, inverted: it acts only on an empty list or on the
                // trailing slot of a list that is not full.
                if (datas == null ||  datas.size() == 0  || datas.size() < limit && position == datas.size()) {
                    //添加图片
                    if (null != mOnMyItemClickListener)
                        mOnMyItemClickListener.addPicture();
                }
            }
        });
        //删除图片
        itemHolder.deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Listener first, then removal. Rebinding every row with notifyDataSetChanged
                // refreshes the positions captured by each click handler.
                if (datas.size() > 0){
                    //删除图片
                    mOnMyItemClickListener.delete(position);
                    datas.remove(position);
                    notifyDataSetChanged();
                }
            }
        });

        //图片数量
        itemHolder.mTvSize.setText((datas == null ? 0 : datas.size())+"/"+limit);

        // An empty list shows a single add slot and no delete button.
        if (datas == null ||  datas.size() == 0) {
            itemHolder.mIvAddImag.setVisibility(View.VISIBLE);
            itemHolder.imageView.setVisibility(View.INVISIBLE);
            Glide.with(mContext).load(R.mipmap.icon_big_add).into(itemHolder.imageView);
            itemHolder.mIvAddImag.setVisibility(View.VISIBLE);
            itemHolder.mTvSize.setVisibility(View.VISIBLE);
            itemHolder.deleteImage.setVisibility(View.INVISIBLE);
        }else {
            if(datas.size() < limit){
                // The index equal to datas.size() exists only because getItemCount adds one extra
                // row while under limit.
                if(position == datas.size()){
                    itemHolder.mIvAddImag.setVisibility(View.VISIBLE);
                    itemHolder.imageView.setVisibility(View.INVISIBLE);
                    Glide.with(mContext).load(R.mipmap.icon_big_add).into(itemHolder.imageView);
                    itemHolder.mTvSize.setVisibility(View.VISIBLE);
                    itemHolder.deleteImage.setVisibility(View.INVISIBLE);
                }else {
                    itemHolder.mIvAddImag.setVisibility(View.GONE);
                    itemHolder.imageView.setVisibility(View.VISIBLE);

                    // A pushed path that lacks "http" is treated as relative and gets the image
                    // host prefix. Otherwise the path is loaded as is, and icon_moren shows if
                    // loading fails.
                    if(datas.get(position).isHasPushed()){
                        Glide.with(mContext)
                                .load(  datas.get(position).getCompressPath().contains("http")?
                                        datas.get(position).getCompressPath()
                                        :"http://img.shop.example/" +
                                        datas.get(position).getCompressPath())
                                .error(R.mipmap.icon_moren)
                                .into(itemHolder.imageView);
                    }else{
                        Glide.with(mContext)
                                .load(datas.get(position).getCompressPath())
                                .error(R.mipmap.icon_moren)
                                .into(itemHolder.imageView);
                    }

                    itemHolder.deleteImage.setVisibility(View.VISIBLE);
                    itemHolder.mTvSize.setVisibility(View.GONE);
                }
            }else {
                // At or above limit there is no add slot, so every row shows an image with its
                // delete button.
                if(datas.size() >= limit){
                    itemHolder.mIvAddImag.setVisibility(View.GONE);
                    itemHolder.imageView.setVisibility(View.VISIBLE);
                    if(datas.get(position).isHasPushed()){
                        Glide.with(mContext)
                                .load(  datas.get(position).getCompressPath().contains("http")?
                                        datas.get(position).getCompressPath()
                                        :"http://img.shop.example/" +
                                                datas.get(position).getCompressPath())
                                .error(R.mipmap.icon_moren)
                                .into(itemHolder.imageView);
                    }else{
                        Glide.with(mContext)
                                .load(datas.get(position).getCompressPath())
                                .error(R.mipmap.icon_moren)
                                .into(itemHolder.imageView);
                    }
                    itemHolder.mTvSize.setVisibility(View.GONE);
                    itemHolder.deleteImage.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    @Override
    public int getItemCount() {

        // Examples with limit 3: 0 images give 1 row (add slot), 2 give 3 rows (2 images plus
        // add), and 5 give 3 rows, so images past limit are not shown.
        if(datas == null || datas.size() == 0){
            return 1;
        }else if(datas.size() < limit){
            return datas.size() + 1;
        }else if (datas.size() >= limit){
            return limit;
        }else {
            return 0;
        }
    }

    //点击事件监听
    public void setOnMyItemClickListener(OnMyItemClickListener onMyItemClickListener) {
        this.mOnMyItemClickListener = onMyItemClickListener;
    }
}
