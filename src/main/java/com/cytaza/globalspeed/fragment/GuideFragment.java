/*
 * Shows one page of a three-page guide, with the page chosen by an index stored in the fragment
 * arguments. On the last page, a tap on the entry text opens the main screen, clears the
 * first-open flag and closes the hosting activity, but only once the agreement flag has been saved
 * as true.
 */
package com.cytaza.globalspeed.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cytaza.globalspeed.MainActivity;
import com.cytaza.globalspeed.R;
import com.cytaza.globalspeed.util.SPUtil;

public class GuideFragment extends Fragment {

    int pageIndex;
    private TextView intoTextView;

    /** Used when the host is restored; the page index comes back from the arguments. */
    public GuideFragment() {
    }

    /**
     * The index goes into the arguments so that a fragment recreated through the empty constructor
     * still knows its page.
     */
    public GuideFragment(int num) {
        this.pageIndex = num;
        Bundle args = new Bundle();
        args.putInt("pageIndex", num);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        pageIndex = requireArguments().getInt("pageIndex");
        View view = null;
        // An index outside 0 to 2 leaves view null, so the fragment has no UI.
        switch (pageIndex) {
            case 0:
                view = inflater.inflate(R.layout.view_guide_one, container, false);
                break;
            case 1:
                view = inflater.inflate(R.layout.view_guide_two, container, false);
                break;
            case 2:
                view = inflater.inflate(R.layout.view_guide_three, container, false);
                intoTextView = view.findViewById(R.id.tv_into);
                intoTextView.setOnClickListener(v->{
                    // With is_agree unset it defaults to false, and the tap does nothing.
                    boolean isAgree = (boolean) SPUtil.getBoolean(getContext(), "is_agree", false);
                    if(isAgree){
                        startActivity(new Intent(getContext(),MainActivity.class));
                        SPUtil.putBoolean(getContext(),"first_open",false);
                        getActivity().finish();
                    }
                });
                break;
        }
        return view;
    }
}
