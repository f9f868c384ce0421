/*
 * Shows an exit prompt as a bottom sheet with a transparent, undimmed window, and its exit text
 * closes the app's task. onCreateView must run first, since it sets the binding that onViewCreated
 * uses to wire the click.
 */
package com.ralretra.ringtonemaker.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralretra.ringtonemaker.databinding.FragmentBottomSheetExitDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BottomSheetExitDialogFragment : BottomSheetDialogFragment() {

    private lateinit var binding : FragmentBottomSheetExitDialogBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated with the fragment's own layoutInflater and no parent, and its
        // root becomes the sheet's content.
        binding = FragmentBottomSheetExitDialogBinding.inflate(layoutInflater)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A transparent window background lets the layout's own shape show, and dim amount 0 keeps
        // the screen behind at full brightness.
        requireDialog().window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        requireDialog().window?.setDimAmount(0f)
        // The light status bar flag switches status bar icons to dark so they stay visible over a
        // light sheet.
        requireDialog().window?.decorView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        binding.tvExit.setOnClickListener{
            // finishAffinity finishes this activity and every activity below it with the same
            // affinity, not just the dialog.
            requireActivity().finishAffinity()
        }
    }
}
