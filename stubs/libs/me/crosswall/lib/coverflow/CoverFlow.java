// Stand-in for coverflow's CoverFlow: gives a ViewPager a page margin and a transformer that shrinks side pages.
package me.crosswall.lib.coverflow;

import android.support.v4.view.ViewPager;
import android.view.View;

public class CoverFlow {

    private CoverFlow() {
    }

    public static class Builder {
        private ViewPager pager;
        private float scale;
        private float pagerMargin;
        private float spaceSize;

        public Builder with(ViewPager pager) {
            this.pager = pager;
            return this;
        }

        /** How much a page one step off the middle shrinks (0.3 = to 70%). */
        public Builder scale(float scale) {
            this.scale = scale;
            return this;
        }

        public Builder pagerMargin(float pagerMargin) {
            this.pagerMargin = pagerMargin;
            return this;
        }

        /** How far a page one step off the middle moves toward it, in pixels. */
        public Builder spaceSize(float spaceSize) {
            this.spaceSize = spaceSize;
            return this;
        }

        public CoverFlow build() {
            final float scale = this.scale;
            final float spaceSize = this.spaceSize;
            pager.setPageMargin((int) pagerMargin);
            pager.setPageTransformer(false, new ViewPager.PageTransformer() {
                @Override
                public void transformPage(View page, float position) {
                    float offset = Math.min(Math.abs(position), 1f);
                    float pageScale = 1f - scale * offset;
                    page.setScaleX(pageScale);
                    page.setScaleY(pageScale);
                    page.setTranslationX(-spaceSize * position);
                }
            });
            return new CoverFlow();
        }
    }
}
