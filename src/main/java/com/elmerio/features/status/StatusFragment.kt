package com.elmerio.features.status

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.elmerio.R

/** A screen that tells the user the state it was opened for: its destination's label. */
class StatusFragment : Fragment() {
    /**
     * The layout's root must be a TextView, or the cast throws.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        (inflater.inflate(R.layout.fragment_status, container, false) as TextView).apply {
            // The label comes from the current navigation destination. With no destination the
            // text is null and shows empty.
            text = findNavController().currentDestination?.label
        }
}
