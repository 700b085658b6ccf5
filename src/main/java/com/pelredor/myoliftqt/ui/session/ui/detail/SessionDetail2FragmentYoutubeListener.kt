/*
 * Adapter callback that ignores its Int argument and shows the URL through setYoutubeVideo.
 */
package com.pelredor.myoliftqt.ui.session.ui.detail

internal class SessionDetail2FragmentYoutubeListener(private val fragment: SessionDetail2Fragment) :
    Function2<String, Int, Unit> {
    override fun invoke(url: String, i: Int) {
        fragment.setYoutubeVideo(url)
    }
}
