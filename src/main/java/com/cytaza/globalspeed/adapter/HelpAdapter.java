/*
 * Renders help entries as collapsible items. The title row carries a help icon and an up or down
 * arrow, and an expanded entry shows either its text or, when it has a picture resource, an image.
 * The entry titled "取消自动续费" gets composed text whose last phrase links to
 * SubscribeManagerActivity. A "refresh" payload redraws visibility and the arrow only, leaving the
 * text as convert set it.
 */
package com.cytaza.globalspeed.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cytaza.globalspeed.R;
import com.cytaza.globalspeed.activity.SubscribeManagerActivity;
import com.cytaza.globalspeed.entity.HelpEntity;

import java.util.ArrayList;
import java.util.List;

public class HelpAdapter extends BaseQuickAdapter<HelpEntity, BaseViewHolder> {
    /**
     * The constructor replaces this with the list it is given, the same list the base adapter
     * displays. The payload refresh reads it by position.
     */
    private List<HelpEntity> mList = new ArrayList<>();

    public HelpAdapter(List<HelpEntity> data) {
        super(R.layout.item_help, data);
        mList = data;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HelpEntity item) {
        baseViewHolder.setText(R.id.tv_title,item.getTitle());
        TextView title=baseViewHolder.getView(R.id.tv_title);
        TextView content=baseViewHolder.getView(R.id.tv_content);
        ImageView iv=baseViewHolder.getView(R.id.iv_wx_official_account);
        // When expanded, a non-zero picture resource shows the image instead of the text. When
        // collapsed, the text and image are hidden and the arrow points down.
        if (item.isShow()){
            if (item.getOfficialAccountPic()!=0){
                iv.setVisibility(View.VISIBLE);
                content.setVisibility(View.GONE);
            }else {
                iv.setVisibility(View.GONE);
                content.setVisibility(View.VISIBLE);
            }

            title.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_help, 0, R.drawable.ic_arrow_up, 0);
        }else {
            iv.setVisibility(View.GONE);
            content.setVisibility(View.GONE);
            title.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_help, 0, R.drawable.ic_arrow_down, 0);
        }
        // The title string decides which entry gets the linked text; every other entry shows its
        // plain content.
        if(item.getTitle().equals("取消自动续费")){
            TextView tv = baseViewHolder.getView(R.id.tv_content);
            setSubTextView(tv);
        }else{
            baseViewHolder.setText(R.id.tv_content,item.getContent());
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        if (payloads.isEmpty()) {
        } else if (payloads.get(0).equals("refresh")) {
            HelpEntity item=mList.get(position);
            TextView title=holder.getView(R.id.tv_title);
            TextView content=holder.getView(R.id.tv_content);
            ImageView iv=holder.getView(R.id.iv_wx_official_account);
            if (item.isShow()){
                if (item.getOfficialAccountPic()!=0){
                    iv.setVisibility(View.VISIBLE);
                    content.setVisibility(View.GONE);
                }else {
                    iv.setVisibility(View.GONE);
                    content.setVisibility(View.VISIBLE);
                }

                title.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_help, 0, R.drawable.ic_arrow_up, 0);
            }else {
                iv.setVisibility(View.GONE);
                content.setVisibility(View.GONE);
                title.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_help, 0, R.drawable.ic_arrow_down, 0);
            }
        }
    }


    /**
     * 设置 subscribe_manager 的 textView
     * (1)苹果移动设备端：苹果移动设备“APP Store”-->点击右上角苹果账户头像，进入“账户”-->“订阅”，选择“星链加速器”取消订阅；
     * (2)安卓移动设备端：“支付宝” --> “设置”  --> “支付设置” --> “免密支付/自动扣款” --> “星链加速器”，选择“取消自动续费
     * (3)银行卡连续包月：已订阅用户可再此处直接进行操作，点击即可取消：取消订阅。
     *
     * @param textView
     */
    private void setSubTextView(TextView textView) {
        String subTitle1 = "（1）苹果移动设备端：苹果移动设备“APP Store”-->点击右上角苹果账户头像，进入“账户”-->“订阅”，选择“星链加速器”取消订阅；";
        String subTitle2 = "（2）安卓移动设备端：“支付宝” --> “设置”  --> “支付设置” --> “免密支付/自动扣款” --> “星链加速器”，选择“取消自动续费 ";
        String subTitle3 = "（3）银行卡连续包月：已订阅用户可再此处直接进行操作，点击即可取消：";
        String aim = "取消订阅";
        // The pieces are appended in a fixed order so the link range can be computed from their
        // lengths.
        SpannableStringBuilder span = new SpannableStringBuilder();
        //组装文字
        span.append(subTitle1).append("\n");
        span.append(subTitle2).append("\n");
        span.append(subTitle3).append(aim).append("。");
        //对aim添加点击事件
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Tapping the link opens the subscription management screen through the adapter's
                // context.
                Intent intent = new Intent(getContext(), SubscribeManagerActivity.class);
                getContext().startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // The base call applies the default link style first; the color and underline
                // settings then override it.
                super.updateDrawState(ds);
                ds.setColor(getContext().getResources().getColor(R.color.main_color));
                //去掉下划线
                ds.setUnderlineText(false);
            }
        }, subTitle1.length()+subTitle2.length()+subTitle3.length()+2, span.length()-1, 0);
        //配置给TextView
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // LinkMovementMethod, set just before, delivers taps to the span's onClick; without it the
        // link would be only colored text.
        textView.setText(span);
        //避免点击后背景变色
        textView.setHighlightColor(Color.parseColor("#00000000"));
    }
}
