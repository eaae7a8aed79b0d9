/*
 * Fetches a JSON listing of background images from a server, shows the ones not already saved
 * locally in a two-column grid, and downloads a tapped image into the hidden .keyboardThemes
 * folder. refresh clears items and starts FlagListTask, which fills items off the main thread and
 * installs a FlagAdapter over the list when it finishes. A tap on a row's download button records
 * selectedIndex and calls downloadSelectedFlag, which checks connectivity and starts
 * ImageDownloadTask. That task captures the selected entry when it is constructed, removes the
 * entry from the grid on success and writes the image as PNG.
 */
package app.keyboard.fontsettings;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branorex.keyboard.hindi.english.keyboard.R;
import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment to download backgrounds from the server
 */
public class OnlineBackgroundsFragment extends Fragment implements Refreshable
{
    public RecyclerView recyclerView;
    public File flagsDir;
    public ArrayList<ThemeEntry> items;
    public GridLayoutManager layoutManager;
    public int selectedIndex;
    public String selectedFileName;

    /**
     * refresh also uses this as the listing URL. Image URLs are this value with a file name
     * appended directly, so it has to end with a slash.
     */
    public String baseUrl="http://203.0.113.10/flags/";

    public OnlineBackgroundsFragment()
    {
        selectedIndex = -1;
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.tab_flags_online, container, false);
        // The "flags_base_url" setting points the tab at another server, such as the small server in stubs/.
        baseUrl = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("flags_base_url", baseUrl);

        // This field is only used to skip files already on disk; ImageDownloadTask builds its own
        // folder path.
        flagsDir = new File(Environment.getExternalStorageDirectory().getPath() + "/.keyboardThemes/");

        // The list starts empty, and nothing in this class fetches it until refresh runs.
        items = new ArrayList<ThemeEntry>();

        layoutManager = new GridLayoutManager(getActivity(),2);
        recyclerView = v.findViewById(R.id.cardView);
        recyclerView.setHasFixedSize(true);

        recyclerView.setLayoutManager(layoutManager);

        return v;
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void refresh()
    {
        // An existing FlagAdapter holds this same list, so it is emptied in place before the task
        // refills it.
        items.clear();
        FlagListTask fetchTask = new FlagListTask();
        fetchTask.execute(baseUrl);
    }

    public class FlagViewHolder extends RecyclerView.ViewHolder
    {
        public ImageView flagImage,downloadButton;

        public FlagViewHolder(View itemView)
        {
            super(itemView);

            flagImage = itemView.findViewById(R.id.imageView);
            downloadButton = itemView.findViewById(R.id.downloadImage);

            downloadButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // selectedIndex must be set before downloadSelectedFlag runs. That method
                    // reads the index, and ImageDownloadTask captures items.get(selectedIndex)
                    // when it is constructed.
                    getFragment().selectedIndex = getAdapterPosition();
                    recyclerView.getAdapter().notifyDataSetChanged();

                    selectedFileName=items.get(selectedIndex).name;

                    downloadSelectedFlag();
                }
            });
        }

        private OnlineBackgroundsFragment getFragment()
        {
            return OnlineBackgroundsFragment.this;
        }
    }

    public class FlagAdapter extends RecyclerView.Adapter<FlagViewHolder>
    {
        public ArrayList<ThemeEntry> items;

        public FlagAdapter(ArrayList<ThemeEntry> items)
        {
            this.items = items;
        }

        @Override
        public int getItemCount()
        {
            return items.size();
        }

        @Override
        public FlagViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.on_line_recycle_items, parent, false);
            return new FlagViewHolder(view);
        }

        @Override
        public void onBindViewHolder(FlagViewHolder holder, int position)
        {
            // load the flag image from the server with a loading placeholder
            String url=baseUrl + items.get(position).name;
            // Glide is tied to the activity's lifecycle and loads into the recycled ImageView,
            // replacing whatever an earlier binding showed.
            Glide.with(getActivity()).load(url).placeholder(R.drawable.ic_loading).into(holder.flagImage);
        }
    }

    /**
     * Async task to fetch flag list from server
     */
    public class FlagListTask extends AsyncTask<String, Void, Boolean>
    {
        public ProgressDialog dialog;

        @Override
        public void onPreExecute()
        {
            super.onPreExecute();
            dialog = new ProgressDialog(getActivity());
            dialog.setMessage("Loading...");
            dialog.show();
            // Because the dialog cannot be cancelled, it stays up until onPostExecute cancels it.
            dialog.setCancelable(false);
        }

        @Override
        public Boolean doInBackground(String[] args)
        {
            try
            {
                String url = args[0];

                HttpGet httpget = new HttpGet(url);
                HttpClient httpclient = new DefaultHttpClient();

                HttpResponse response = null;

                response = httpclient.execute(httpget);

                // Any status other than 200 reports failure without adding to items.
                if (response.getStatusLine().getStatusCode() != 200)
                {
                    return false;
                } else
                {
                    String JSONResp = EntityUtils.toString(response.getEntity());

                    // parse JSON
                    JSONObject fullObject = new JSONObject(JSONResp);
                    // The response is expected to be an object whose dir array holds objects with
                    // a file string, for example {"dir":[{"file":"a.png"}]}. A missing key throws
                    // JSONException, which reports failure.
                    JSONArray files = fullObject.getJSONArray("dir");

                    String installedFile = null;
                    for (int i = 0; i < files.length(); ++i)
                    {
                        JSONObject file = files.getJSONObject(i);
                        // The folder is listed again for each entry. installedFile keeps the last
                        // name found on disk and is compared right after it is set, so an entry is
                        // skipped exactly when its own name is already in the folder.
                        if (flagsDir.exists())
                        {
                            String installed[] = flagsDir.list();
                            if (installed != null && Arrays.asList(installed).contains(file.getString("file")))
                            {
                                installedFile = file.getString("file");
                            }
                        }
                        // Entries are added to the fragment's items list on this background
                        // thread, and the adapter is only created over that list in onPostExecute.
                        ThemeEntry item = new ThemeEntry();
                        if (!file.getString("file").equals(installedFile))
                        {
                            item.name = file.getString("file");
                            items.add(item);
                        }
                    }

                    return true;

                }

            } catch (IOException e)
            {
                e.printStackTrace();
                return false;
            } catch (JSONException e)
            {
                e.printStackTrace();
                return false;
            }
        }

        @Override
        public void onPostExecute(Boolean result)
        {
            // This runs on the main thread after doInBackground, so the grid is only touched here.
            dialog.cancel();

            RecyclerView.Adapter adapter;

            // When the fetch failed or every listed file is already installed, items is empty and
            // no new adapter is set.
            if (items.size() > 0 & recyclerView != null)
            {
                adapter = new FlagAdapter(items);
                recyclerView.setAdapter(adapter);
            }
            // The failure toast also appears when some entries were added before an exception, and
            // those entries are still shown.
            if (!result)
            {
                Toast.makeText(getActivity(), "Unable to fetch data from server",Toast.LENGTH_LONG).show();
            }
        }

    }

    public void downloadSelectedFlag(){

        boolean net = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null)
        {
            // The device counts as online as soon as any network reports the CONNECTED state.
            NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
            if (info != null)
                for (int i = 0; i < info.length; i++)
                    if (info[i].getState() == NetworkInfo.State.CONNECTED)
                    {
                        net = true;
                        break;
                    }
        }
        if (net)
        {
            // The URL is built from the entry at selectedIndex, so a tap must have set the index
            // first.
            String url =baseUrl + items.get(selectedIndex).name;
            new ImageDownloadTask().execute(url);
        }else{
            Toast.makeText(getActivity(),"No internet, please connect!!!",Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        switch (requestCode)
        {
            // Request code 100 retries the download when the first grant result is granted, and
            // otherwise shows a toast.
            case 100:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    downloadSelectedFlag();
                    break;
                } else
                {
                    Toast.makeText(getActivity(), "You Denied Permission To Access Storage..",Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        switch (requestCode)
        {
            // Code 200 retries the download on return from another activity, whatever the
            // resultCode, but only if write access to external storage is now granted.
            case 200:
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                {
                    downloadSelectedFlag();
                }
                break;
        }
    }

    public class ImageDownloadTask extends AsyncTask
    {
        public ProgressDialog dialog;
        // The row this download is for, whichever row a later tap selects.
        public ThemeEntry item = items.get(selectedIndex);

        @Override
        public void onPreExecute()
        {
            super.onPreExecute();
            dialog = new ProgressDialog(getActivity());
            dialog.setMessage("Downloading...");
            dialog.setIndeterminate(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }

        @Override
        public Bitmap doInBackground(Object[] objects)
        {
            // The bitmap stays null when the stream cannot be opened or decoded, and onPostExecute
            // treats null as failure.
            Bitmap bitmap = null;
            try
            {
                String imageURL = (String) objects[0];
                URL url = new URL(imageURL);

                InputStream inputStream = url.openStream();
                bitmap = BitmapFactory.decodeStream(inputStream);
                inputStream.close();

            } catch (Exception e)
            {
                e.printStackTrace();
            }

            return bitmap;
        }

        @Override
        public void onPostExecute(Object o)
        {
            Bitmap bitmap= (Bitmap) o;
            dialog.dismiss();
            if (bitmap == null)
            {
                Toast.makeText(getActivity(),"Unable to download image",Toast.LENGTH_LONG).show();
                return;
            }

            // The entry is removed only after a successful decode, so a failed download stays in
            // the grid for another try.
            items.remove(item);
            recyclerView.getAdapter().notifyDataSetChanged();

            File baseDir;
            // store the image on external storage when it is mounted, else in internal storage
            if (android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment.getExternalStorageState()))
            {
                baseDir = android.os.Environment.getExternalStorageDirectory();
            } else
            {
                baseDir = getActivity().getFilesDir();
            }
            // This local folder hides the field of the same name and matches it when external
            // storage is mounted, which is where the offline tab looks.
            File flagsDir = new File(baseDir.getAbsolutePath() + "/.keyboardThemes");
            flagsDir.mkdirs();
            File imageFile = new File(flagsDir, item.name);

            Toast.makeText(getActivity(),"Image downloded successsfully",Toast.LENGTH_LONG).show();
            try
            {
                // Both paths are resolved so that a server-supplied name containing .. or a
                // separator cannot place the file outside the folder. For example, ../x.png
                // resolves beside .keyboardThemes and is skipped.
                if (!imageFile.getCanonicalPath().startsWith(flagsDir.getCanonicalPath() + File.separator))
                {
                    return;
                }
                try (OutputStream fout = new FileOutputStream(imageFile))
                {
                    // The image is always written as PNG whatever the file name's extension, and
                    // the quality value 100 has no effect on PNG output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fout);
                    fout.flush();
                }

            } catch (Exception e)
            {
                e.printStackTrace();
            }

        }
    }

}
