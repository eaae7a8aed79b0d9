package app.keyboard.fontsettings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.keyboard.input.BackgroundResources;

import com.branorex.keyboard.hindi.english.keyboard.R;

/**
 * Settings tab listing the keyboard fonts, one row for each index BackgroundResources.getTypeface
 * knows, each row drawn in its font. The stored font is checked; a tap stores the row's index.
 */
public class FontStyleFragment extends Fragment implements Refreshable, AdapterView.OnItemClickListener {
    public ListView fontList;
    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tab_font_style, container, false);
        preferences = PreferenceManager.getDefaultSharedPreferences(requireContext());
        // One editor is kept for the fragment's life and reused by every tap.
        preferencesEditor = preferences.edit();
        fontList = view.findViewById(R.id.font_list);
        fontList.setAdapter(new ArrayAdapter<String>(requireContext(),
                android.R.layout.simple_list_item_single_choice, getResources().getStringArray(R.array.font_names)) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = (TextView) super.getView(position, convertView, parent);
                // A row's position is also its font index, so the font_names order must match the
                // indices getTypeface takes.
                row.setTypeface(BackgroundResources.getTypeface(getContext(), position));
                return row;
            }
        });
        fontList.setOnItemClickListener(this);
        // The check is set after the adapter is attached, since setItemChecked works on the
        // adapter's rows.
        refresh();
        return view;
    }

    @Override
    public void refresh() {
        // When nothing is stored, the default 0 checks the first font.
        fontList.setItemChecked(preferences.getInt("keyboard_font", 0), true);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row position is stored as the font index.
        preferencesEditor.putInt("keyboard_font", position);
        // commit() writes synchronously, as the other tabs do, so the keyboard reads it right away.
        preferencesEditor.commit();
    }
}
